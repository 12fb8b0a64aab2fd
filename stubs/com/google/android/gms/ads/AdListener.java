/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's AdListener: callbacks with empty defaults.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

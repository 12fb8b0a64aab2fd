/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's AdSize: only the BANNER constant.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

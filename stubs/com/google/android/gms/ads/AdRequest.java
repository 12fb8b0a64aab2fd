/*
 * Stand-in for the AdMob (Google Mobile Ads) SDK's AdRequest and its Builder: carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

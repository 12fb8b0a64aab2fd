/*
 * Stand-in for the GDT (Tencent) ad SDK's SplashAD, which no registry serves: it never shows an
 * ad and reports onNoAD on the main looper, so the splash goes on.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {
    // The SDK's "no ad" error code.
    private static final int NO_AD = 5004;

    /**
     * Ignores its arguments; onADPresent, onADTick and onADDismissed never fire.
     */
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
                    final SplashADListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(NO_AD);
            }
        });
    }
}

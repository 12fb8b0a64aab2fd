/*
 * Stand-in for the GDT (Tencent) ad SDK's SplashADListener (not served by a registry).
 */
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(int errorCode);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}

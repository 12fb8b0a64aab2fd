/*
 * Stand-in for the GDT (Tencent) ad SDK's AbstractBannerADListener (not served by a registry).
 */
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int errCode);

    public abstract void onADReceiv();
}

/*
 * Stand-in for the GDT (Tencent) ad SDK's BannerView, which no registry serves: a placeholder
 * "广告" view that reports itself received on the main looper after loadAD; no network.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        TextView label = new TextView(activity);
        label.setText("广告");
        addView(label);
    }

    /**
     * Ignored here, so the banner never refreshes; the real SDK reloads it at this interval.
     */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADReceiv();
                }
            }
        });
    }
}

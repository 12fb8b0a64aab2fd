/*
 * Base for banner agents: a subclass starts a request in loadAd and reports through the client set
 * beforehand with setClient.
 */
package cn.valleria.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.valleria.ad.KKAdSettings;

public abstract class BannerAgent {

    /**
     * didBannerReady hands over the view to display; didBannerLoadFailed carries no detail.
     */
    public interface BannerAgentClient {
        void didBannerReady(View v);
        void didBannerLoadFailed();
    }

    protected BannerAgentClient client;

    public void setClient(BannerAgentClient client) {
        this.client = client;
    }

    public abstract void loadAd(Context context, Activity mainActivity, KKAdSettings adSettings);
}

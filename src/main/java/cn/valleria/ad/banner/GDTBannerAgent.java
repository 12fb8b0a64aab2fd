/*
 * Requests a GDT banner bound to the activity and reports only success to the client; without both
 * ids it returns before creating a view.
 */
package cn.valleria.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.valleria.ad.KKAdSettings;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

public class GDTBannerAgent extends BannerAgent {
    private BannerView bannerView;

    @Override
    public void loadAd(Context context, Activity mainActivity, KKAdSettings adSettings) {
        if (adSettings.getGdtAppId() == null || adSettings.getGdtBannerId() == null) {
            return;
        }
        // Built from mainActivity rather than context, so the caller must pass a non-null
        // activity.
        bannerView = new BannerView(mainActivity, ADSize.BANNER,
                adSettings.getGdtAppId(), adSettings.getGdtBannerId());
        bannerView.setRefresh(40);
        bannerView.setADListener(
                new KKBannerAdListener());
        bannerView.loadAD();
    }

    /**
     * onNoAD only logs, so for KKBannerAd a failed request surfaces solely through its delayed
     * timeout check.
     */
    private class KKBannerAdListener extends AbstractBannerADListener {
        @Override
        public void onNoAD(int errCode) {
            Log.i("AD_DEMO", "BannerNoAD，eCode=" + errCode);
        }

        @Override
        public void onADReceiv() {
            Log.i("AD_DEMO", "ONBannerReceive");
            if (GDTBannerAgent.this.client != null) {
                GDTBannerAgent.this.client.didBannerReady(bannerView);
            }
        }
    }
}

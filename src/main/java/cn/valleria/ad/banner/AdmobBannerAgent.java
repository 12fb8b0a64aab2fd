/*
 * Requests a standard-size Google Mobile Ads banner and forwards loaded or failed results to the
 * client set on this agent.
 */
package cn.valleria.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.valleria.ad.KKAdSettings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBannerAgent extends BannerAgent {

    private AdView adView;

    @Override
    public void loadAd(Context context, Activity mainActivity, KKAdSettings adSettings) {
        adView = new AdView(context);
        adView.setAdUnitId(adSettings.getAdmobBannerId());
        adView.setAdSize(AdSize.BANNER);
        // Kept hidden until adopted; KKBannerAd.didBannerReady makes it visible.
        adView.setVisibility(View.GONE);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Each result is forwarded only when a client has been set.
                if (AdmobBannerAgent.this.client != null) {
                    AdmobBannerAgent.this.client.didBannerReady(adView);
                }
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (AdmobBannerAgent.this.client != null) {
                    AdmobBannerAgent.this.client.didBannerLoadFailed();
                }
                super.onAdFailedToLoad(errorCode);
            }
        });
    }
}

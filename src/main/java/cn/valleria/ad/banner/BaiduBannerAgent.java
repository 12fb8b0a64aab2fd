/*
 * Loads a Baidu mobads banner and reports to the client: an ad being shown counts as ready, and a
 * failure counts as load failed. Without both the app id and the banner id it returns before
 * creating a view, so no callback follows.
 */
package cn.valleria.ad.banner;

import android.app.Activity;
import android.content.Context;

import cn.valleria.ad.KKAdSettings;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class BaiduBannerAgent extends BannerAgent {

    private AdView adView;

    @Override
    public void loadAd(Context context, Activity mainActivity, KKAdSettings adSettings) {
        if (adSettings.getBaiduAppId() == null || adSettings.getBaiduBannerId() == null) {
            return;
        }
        AdView.setAppSid(context, adSettings.getBaiduAppId());
        adView = new AdView(context, adSettings.getBaiduBannerId());
        adView.setListener(new AdViewListener() {
            // Readiness is reported from onAdShow instead; this callback takes no action.
            @Override
            public void onAdReady(AdView adview) {
            }

            @Override
            public void onAdShow(JSONObject json) {
                if (BaiduBannerAgent.this.client != null) {
                    BaiduBannerAgent.this.client.didBannerReady(adView);
                }
            }

            @Override
            public void onAdClick(JSONObject json) {
            }

            @Override
            public void onAdFailed(String reason) {
                if (BaiduBannerAgent.this.client != null) {
                    BaiduBannerAgent.this.client.didBannerLoadFailed();
                }
            }

            @Override
            public void onAdSwitch() {
            }

            @Override
            public void onAdClose(JSONObject json) {
            }
        });
    }
}

/*
 * Sets up the application by registering one handler for both activity lifecycle and component
 * callbacks, then building a banner ad from the ad settings. The settings are built once and
 * cached. Each ad id comes from the online "AdIds" JSON parameter, and falls back to an app string
 * resource when that parameter, its JSON or the key is missing. loadAd later moves the shared
 * banner view into an activity's container.
 */
package cn.valleria.common;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import cn.valleria.ad.KKAdSettings;
import cn.valleria.ad.KKBannerAd;

import com.umeng.onlineconfig.OnlineConfigAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base Application.
 * Will perform ad settings initialize with Umeng online parameters and local configs.
 * Ad configs come from online first, if not found in online parameters,
 * it will find them in application local resource.
 */
public class KKBaseApplication extends Application {

    private KKAdSettings adSettings;
    private KKBannerAd bannerAd;
    private ApplicationLifeCycleHandler lifeCycleHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        lifeCycleHandler = new ApplicationLifeCycleHandler();
        registerActivityLifecycleCallbacks(lifeCycleHandler);
        registerComponentCallbacks(lifeCycleHandler);

        // The call to getAdSettings fills the cache here, so later calls return this same settings
        // object.
        bannerAd = new KKBannerAd(this, getAdSettings());
    }

    public void loadAd(final Activity activity, final ViewGroup adContainerView) {
        // The move runs 100 ms later on the container's message queue, not inside the caller.
        adContainerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerAd.moveAdViewToViewGroup(activity, adContainerView);
            }
        }, 100);
    }

    public KKAdSettings getAdSettings() {
        // The settings are built at most once, so online values that change after the first call
        // are not picked up.
        if (adSettings != null) {
            return adSettings;
        }
        adSettings = new KKAdSettings();
        JSONObject adIdsJson = null;
        String adIdsString = OnlineConfigAgent.getInstance().getConfigParams(this, "AdIds");
        if (adIdsString != null) {
            try {
                // Malformed JSON leaves adIdsJson null, so every id falls back to local resources.
                adIdsJson = new JSONObject(adIdsString);
            } catch (JSONException e) {
                // Ignore.
            }
        }
        // Admob
        adSettings.setAdmobBannerId(getAdConfigId(adIdsJson, "AdmobBannerId", "ads_google_banner_id"));
        adSettings.setAdmobInterstitialId(getAdConfigId(adIdsJson, "AdmobInterstitialId", "ads_google_interstitial_id"));
        // Baidu
        adSettings.setBaiduAppId(getAdConfigId(adIdsJson, "BaiduAppId", "ads_baidu_app_id"));
        adSettings.setBaiduBannerId(getAdConfigId(adIdsJson, "BaiduBannerId", "ads_baidu_banner_place_id"));
        adSettings.setBaiduInterstitialId(getAdConfigId(adIdsJson, "BaiduInterstitialId", "ads_baidu_interstitial_place_id"));
        adSettings.setBaiduSplashId(getAdConfigId(adIdsJson, "BaiduSplashId", "ads_baidu_splash_place_id"));
        // GDT (Tencent Guangdiantong)
        adSettings.setGdtAppId(getAdConfigId(adIdsJson, "GDTAppId", "ads_gdt_app_id"));
        adSettings.setGdtBannerId(getAdConfigId(adIdsJson, "GDTBannerId", "ads_gdt_banner_id"));
        adSettings.setGdtInterstitialId(getAdConfigId(adIdsJson, "GDTInterstitialId", "ads_gdt_interstitial_id"));
        adSettings.setGdtSplashId(getAdConfigId(adIdsJson, "GDTSplashId", "ads_gdt_splash_id"));

        return adSettings;
    }

    public String getStringResourceByName(String stringName)
    {
        String packageName = getPackageName();
        // getIdentifier returns 0 when no string has this name, and getString(0) then throws
        // Resources.NotFoundException.
        int resId = getResources().getIdentifier(stringName, "string", packageName);
        return getString(resId);
    }

    private String getAdConfigId(JSONObject onlineConfigRoot, String onlineConfigKey,
                                 String localConfigKey) {
        String value = null;
        if (onlineConfigRoot != null) {
            try {
                // A missing key throws JSONException, which leaves value null and triggers the
                // local fallback.
                value = onlineConfigRoot.getString(onlineConfigKey);
            } catch (JSONException e) {
                // Ignore.
            }
        }
        if (value == null) {
            value = getStringResourceByName(localConfigKey);
        }
        return value;
    }
}

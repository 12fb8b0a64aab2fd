/*
 * Checks how banner ads are chosen and filled. Each test sets the BannerRates and AdIds online
 * parameters, launches the app or builds a KKBannerAd directly, advances the main looper and
 * inspects which ad view ended up in the container. The rates weight the agents by name, agents
 * without ids never call back, and a timer falls back to another agent. Ad ids come from online
 * JSON, with local string resources as defaults.
 */
package cn.valleria.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.valleria.classicLetter.AppStart;
import cn.valleria.classicLetter.MainActivity;
import cn.valleria.classicLetter.R;
import cn.valleria.common.KKBaseApplication;

import com.qq.e.ads.banner.BannerView;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KKBannerAdTest {

    private static void online(String key, String value) {
        OnlineConfigAgent.getInstance().setConfigParam(key, value);
    }

    private static void idle(long seconds) {
        // The extra 200 ms lets a task posted at exactly the requested delay run, so idle(0)
        // drains only what is already due.
        ShadowLooper.idleMainLooper(seconds * 1000 + 200, TimeUnit.MILLISECONDS);
    }

    private static ViewGroup banner(MainActivity a) {
        return (ViewGroup) a.findViewById(R.id.adBanner_container);
    }

    @After
    public void resetOnline() {
        online("BannerRates", null);
        online("AdIds", null);
    }

    @Test
    public void mainScreenShowsDefaultGdtBanner() {
        MainActivity a = AppStart.launch();
        idle(0);
        ViewGroup c = banner(a);
        assertEquals(1, c.getChildCount());
        assertTrue(c.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void bannerRatesPickAgentAndUnknownKeyShowsNothing() {
        // With gdt weighted 0, the launch is expected to show the AdMob view.
        online("BannerRates", "admob=100;gdt=0");
        MainActivity a = AppStart.launch();
        idle(0);
        assertTrue(banner(a).getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // An unknown key schedules no check, so gdt is never tried.
        online("BannerRates", "foo=100;gdt=100");
        KKBannerAd ad = new KKBannerAd(a, ((KKBaseApplication) a.getApplication()).getAdSettings());
        RelativeLayout c = new RelativeLayout(a);
        ad.moveAdViewToViewGroup(a, c);
        idle(60);
        assertEquals(0, c.getChildCount());
    }

    @Test
    public void fallsBackOnceToNextAgent() {
        MainActivity a = AppStart.launch();
        online("BannerRates", "baidu=100;gdt=50;admob=10");
        // No ids: baidu and gdt return without a callback; admob would show if tried.
        RelativeLayout none = new RelativeLayout(a);
        // With no ids, a full minute of looper time still leaves the container empty, because the
        // one fallback never gets as far as admob.
        new KKBannerAd(a, new KKAdSettings()).moveAdViewToViewGroup(a, none);
        idle(60);
        assertEquals(0, none.getChildCount());

        KKAdSettings gdtOnly = new KKAdSettings();
        gdtOnly.setGdtAppId("app");
        gdtOnly.setGdtBannerId("banner");
        RelativeLayout c = new RelativeLayout(a);
        KKBannerAd ad = new KKBannerAd(a, gdtOnly);
        ad.moveAdViewToViewGroup(a, c);
        // Only gdt has ids here. Baidu's silence triggers the single fallback, which the two waits
        // place between 19.2 s and 20.4 s of looper time.
        idle(19);
        assertEquals(0, c.getChildCount());
        idle(1);
        assertTrue(c.getChildAt(0) instanceof BannerView);
        assertEquals(View.VISIBLE, c.getChildAt(0).getVisibility());
    }

    @Test
    public void adSettingsFromOnlineJsonElseLocalStrings() {
        KKBaseApplication app = (KKBaseApplication) RuntimeEnvironment.getApplication();
        // Keys present in the JSON override the local values, and the rest fall back to the local
        // strings, as the AdMob id shows.
        online("AdIds", "{\"GDTBannerId\":\"online-gdt\",\"BaiduAppId\":\"online-baidu\"}");
        KKAdSettings s = fresh(app).getAdSettings();
        assertEquals("online-gdt", s.getGdtBannerId());
        assertEquals("online-baidu", s.getBaiduAppId());
        assertEquals(app.getString(R.string.ads_google_banner_id), s.getAdmobBannerId());

        // Unparseable JSON is expected to drop every online value, not only some keys.
        online("AdIds", "{broken");
        s = fresh(app).getAdSettings();
        assertEquals(app.getString(R.string.ads_gdt_banner_id), s.getGdtBannerId());
        assertEquals(app.getString(R.string.ads_baidu_app_id), s.getBaiduAppId());
    }

    // A new application on the same base context, as getAdSettings caches per application.
    private static KKBaseApplication fresh(final KKBaseApplication app) {
        return new KKBaseApplication() {
            {
                // The instance initializer runs during construction, so the base context is
                // attached before getAdSettings is called.
                attachBaseContext(app.getBaseContext());
            }
        };
    }
}

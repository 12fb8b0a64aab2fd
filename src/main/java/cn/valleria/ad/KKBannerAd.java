/*
 * Picks one banner ad network, loads its banner and places the finished view in a container. The
 * first moveAdViewToViewGroup call stores the activity and starts loadAdBanner. loadAdBanner picks
 * an agent key by a weighted random draw over the online "BannerRates" value, or uses a default.
 * The matching BannerAgent subclass is created by reflection, and this object is set as its
 * client. A reported failure, or no view within the timeout, switches once to the next listed
 * agent. Only the first ready view is adopted.
 */
package cn.valleria.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.valleria.ad.banner.BannerAgent;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KKBannerAd implements BannerAgent.BannerAgentClient {

    /**
     * Milliseconds (20 s) from starting an agent until validateLoadingResult checks whether a view
     * arrived.
     */
    private static final int VALIDATE_LOADING_RESULT_DELAY_INTERVAL = 20000;

    public static String DEFAULT_AGENT_KEY = "admob";

    private HashMap<String, String> agentClassNames;

    public interface KKBannerAdClient {
        void didBannerShowed(KKBannerAd ad);
    }

    private KKBannerAdClient client;

    private Context context;
    private Activity activity;
    private KKAdSettings adSettings;
    private BannerAgent bannerAgent;
    private String currentAgentName;
    /**
     * Set by the single fallback so later failures or timeouts stop there; nothing in this class
     * clears it.
     */
    private boolean hasValidatedLoadingResult = false;
    /**
     * Agent keys eligible for fallback, in config order; validateLoadingResult steps through it
     * cyclically.
     */
    private List<String> availableAgentNames = new ArrayList<String>(4);
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            validateLoadingResult();
        }
    };

    /**
     * Does nothing once a view is adopted, after the one fallback, or when the current key is not
     * listed, e.g. an unparsed key or a default outside the list.
     */
    private void validateLoadingResult() {

        if (currentAdView != null) {
            return;
        }

        if (hasValidatedLoadingResult) {
            return;
        }
        int currentIndex = availableAgentNames.indexOf(currentAgentName);

        if (currentIndex == -1) {
            return;
        }

        // Fall back once to the next available agent.
        int nextIndex = currentIndex + 1;
        // Wraps around: with [admob, baidu, gdt] and gdt current at index 2, (2+1)%3 = 0 picks
        // admob; a one-entry list reloads the same agent.
        nextIndex = nextIndex % availableAgentNames.size();
        String nextAgentName = availableAgentNames.get(nextIndex);
        loadAdbannerByKey(nextAgentName);
        hasValidatedLoadingResult = true;
    }

    public KKBannerAdClient getClient() {
        return client;
    }

    public void setClient(KKBannerAdClient client) {
        this.client = client;
    }

    public void destroyAd() {
        handler.removeCallbacks(runnable);
    }

    private View currentAdView;

    public KKBannerAd(Context context, KKAdSettings adSettings){
        this.context = context;
        this.adSettings = adSettings;

        this.agentClassNames = new HashMap<String, String>(5);
        agentClassNames.put("admob", "AdmobBannerAgent");
        agentClassNames.put("domob", "DomobBannerAgent");
        agentClassNames.put("baidu", "BaiduBannerAgent");
        agentClassNames.put("gdt", "GDTBannerAgent");
    }

    private ViewGroup adBannerContainerGroupView;

    public Activity getActivity() {
        return activity;
    }

    public View getCurrentAdView() {
        return currentAdView;
    }

    /**
     * Reads "BannerRates" as "key=percent" pairs separated by ';'; each positive-rate key is
     * listed, and a random x in 0..99 loads the first key whose rate exceeds x after earlier rates
     * are subtracted.
     */
    public void loadAdBanner(){
        OnlineConfigAgent onlineConfigAgent = OnlineConfigAgent.getInstance();
        String value = onlineConfigAgent.getConfigParams(context, "BannerRates");
        if (value == null || value.length() == 0) {
            String defaultKey = DEFAULT_AGENT_KEY == null ? "admob" : DEFAULT_AGENT_KEY;
            loadAdbannerByKey(defaultKey);
            this.availableAgentNames.clear();
            this.availableAgentNames.add("admob");
            this.availableAgentNames.add("baidu");
            this.availableAgentNames.add("gdt");
        } else {
            // Worked example: "admob=50;baidu=30;gdt=20" with x = 65 fails admob, leaves x = 15,
            // then loads baidu; if the rates sum below 100 and x is beyond them, nothing loads.
            int x = (int) (Math.random() * 100);
            String[] texts = value.trim().split(";");
            boolean hit = false;
            this.availableAgentNames.clear();
            for (String s : texts) {
                String[] kv = s.split("=");
                // Pairs without exactly one '=' are skipped; a non-numeric rate makes parseInt
                // throw NumberFormatException out of this method.
                if (kv.length == 2) {
                    String key = kv[0];
                    Integer rate = Integer.parseInt(kv[1]);
                    if (rate > 0) {
                        availableAgentNames.add(key);
                    }
                    if (!hit && x < rate) {
                        loadAdbannerByKey(key);
                        hit = true;
                    }
                    x -= rate;
                }
            }
        }
    }

    /**
     * currentAgentName is set even for an unmapped key, which then starts nothing and posts no
     * timeout.
     */
    private void loadAdbannerByKey(String key) {
        this.currentAgentName = key;
        String className = agentClassNames.get(key);
        if (className != null) {
            try {
                String pkgName = BannerAgent.class.getPackage().getName();
                Class<?> clz = Class.forName(pkgName + "." + className);
                bannerAgent = (BannerAgent) clz.newInstance();
                bannerAgent.setClient(this);
                bannerAgent.loadAd(context, activity, adSettings);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                // An agent class that cannot be loaded or created ends here without the timeout,
                // so no fallback follows.
                return;
            }
            handler.postDelayed(runnable, VALIDATE_LOADING_RESULT_DELAY_INTERVAL);
        }
    }

    /**
     * Re-parents the current view when it sits elsewhere, detaching it first since a view has one
     * parent; the first call also starts loading.
     */
    public void moveAdViewToViewGroup(Activity activity, ViewGroup containerView) {
        if (currentAdView != null && currentAdView.getParent() != containerView) {
            ViewGroup previousContainerView = (ViewGroup) currentAdView.getParent();
            if (previousContainerView != null) {
                previousContainerView.removeView(currentAdView);
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

            currentAdView.setLayoutParams(lp);
            currentAdView.setVisibility(View.VISIBLE);
            containerView.addView(currentAdView);
        }

        // activity is stored before loadAdBanner so agents receive it.
        if (this.activity == null) {
            this.activity = activity;
            loadAdBanner();
        }

        this.adBannerContainerGroupView = containerView;
        this.activity = activity;
    }

    @Override
    public void didBannerReady(View adView) {
        // Views arriving after one is adopted are ignored.
        if (currentAdView == null) {
            adView.setVisibility(View.VISIBLE);
            currentAdView = adView;
            if (adBannerContainerGroupView != null) {
                moveAdViewToViewGroup(activity, adBannerContainerGroupView);
            }
            if (this.client != null) {
                client.didBannerShowed(this);
            }
        }
    }

    @Override
    public void didBannerLoadFailed() {
        validateLoadingResult();
    }
}

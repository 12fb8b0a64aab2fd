/*
 * Shows the splash layout and hands its splash_container to a GDTSplashAgent, which loads the ad
 * there with this activity as host. setContentView must run first, or findViewById finds no
 * container.
 */
package cn.valleria.kkcore.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.valleria.ad.splash.GDTSplashAgent;
import cn.valleria.kkcore.R;

/**
 * Launcher screen: shows the splash ad, then opens sMainActivityClass, which the app sets before
 * this runs.
 */
public class KKSplashActivity extends Activity {
    public static Class sMainActivityClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_splash);
        new GDTSplashAgent().loadAd(this, (ViewGroup) findViewById(R.id.splash_container));
    }
}

/*
 * Base for splash agents: loadAd stores the activity and container that subclasses work with, and
 * startMainActivity hands off to the main screen. Subclasses must call super.loadAd first, because
 * startMainActivity dereferences the stored activity.
 */
package cn.valleria.ad.splash;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import cn.valleria.kkcore.ad.KKSplashActivity;

/**
 * Base for splash ad networks. Whatever the ad does, the subclass ends with startMainActivity.
 */
public abstract class SplashAgent {
    protected Activity activity;
    protected ViewGroup adContainerView;

    public void loadAd(Activity activity, ViewGroup adContainerView) {
        this.activity = activity;
        this.adContainerView = adContainerView;
    }

    /**
     * Opens KKSplashActivity.sMainActivityClass and closes the splash.
     */
    protected void startMainActivity() {
        activity.startActivity(new Intent(activity, KKSplashActivity.sMainActivityClass));
        activity.finish();
    }
}

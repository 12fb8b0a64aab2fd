/*
 * Shows a GDT splash ad whose app and placement ids are string resources looked up by name at
 * runtime. Constructing SplashAD with this object as listener starts the request. next() runs when
 * an id is missing, no ad is available or the ad is dismissed.
 */
package cn.valleria.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class GDTSplashAgent extends SplashAgent implements SplashADListener {

    private SplashAD splashAD;

    @Override
    public void loadAd(Activity activity, ViewGroup adContainerView) {
        super.loadAd(activity, adContainerView);
        String packageName = activity.getApplicationContext().getPackageName();
        // getIdentifier returns 0 for a missing resource; either missing id skips the ad
        // immediately.
        int appStringId = activity.getResources().getIdentifier("ads_gdt_app_id", "string",
                packageName);
        if (appStringId == 0) {
            next();
            return;
        }
        String appId = activity.getString(appStringId);

        int splashPlaceStringId = activity.getResources().getIdentifier("ads_gdt_splash_id",
                "string", packageName);

        if (splashPlaceStringId == 0) {
            next();
            return;
        }

        String adPlaceId = activity.getString(splashPlaceStringId);
        splashAD = new SplashAD(activity, adContainerView, appId, adPlaceId, this);
    }

    /**
     * Single exit shared by the missing-id, no-ad and dismissed paths.
     */
    private void next() {
        startMainActivity();
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(int errorCode) {
        next();
    }

    /**
     * Presentation, clicks and countdown ticks need no action here.
     */
    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }
}

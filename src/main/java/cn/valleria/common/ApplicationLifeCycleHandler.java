/*
 * Tracks one flag to log the app's move to the background and back: onTrimMemory sets it when the
 * UI is hidden, and the next resumed activity clears it. It only works when registered both for
 * activity lifecycle callbacks and for component callbacks; every other callback here does
 * nothing.
 */
package cn.valleria.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs when the app goes to the background (its UI hidden) and comes back.
 */
public class ApplicationLifeCycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final String TAG = "ApplicationLifeCycle";
    /**
     * Starts false, so activities resuming at launch log nothing; the foreground line is logged
     * once for each background spell.
     */
    private boolean isInBackground = false;

    @Override
    public void onActivityResumed(Activity activity) {
        if (isInBackground) {
            Log.i(TAG, "app went to foreground");
            isInBackground = false;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Only this exact level counts; other trim levels leave the flag as it is.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Log.i(TAG, "app went to background");
            isInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}

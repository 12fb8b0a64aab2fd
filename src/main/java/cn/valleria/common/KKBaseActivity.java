/*
 * Checks network availability for activities; the loading gate returns true when online, and
 * otherwise shows the network-unavailable dialog and returns false.
 */
package cn.valleria.common;

import android.app.Activity;

/**
 * Base activity.
 */
public class KKBaseActivity extends Activity {

    public boolean isNetworkAvailable() {
        return Networking.isNetworkAvailable(this);
    }

    protected boolean canLoadData() {
        return canLoadData(this);
    }

    /**
     * Being static, this gate works for any Activity.
     */
    public static boolean canLoadData(Activity activity) {
        boolean isNetworkAvailable = Networking.isNetworkAvailable(activity);
        if (isNetworkAvailable) {
            return true;
        } else {
            Networking.showNetworkUnavailableDialog(activity);
            return false;
        }
    }
}

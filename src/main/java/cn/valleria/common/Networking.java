/*
 * Static helpers that check for a connected network and tell the user when there is none.
 */
package cn.valleria.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Networking {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as unavailable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNetworkUnavailableDialog(Activity activity) {
        // Shown on the given activity; its only button closes it and does nothing else.
        new AlertDialog.Builder(activity)
                .setTitle("网络不可用")
                .setMessage("请检查网络连接后重试。")
                .setPositiveButton("确定", null)
                .show();
    }
}

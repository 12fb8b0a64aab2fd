/*
 * Reads the channel string from the application's manifest meta-data and turns it into per-channel
 * behaviour. getChannel yields null when there is no meta-data bundle or the package lookup fails.
 */
package cn.valleria.kkcore.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Settings that depend on the store channel the app was built for, read from the manifest's
 * UMENG_CHANNEL meta-data.
 */
public class ChannelHelper {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True only for the channel "xm". Comparing from the literal makes a null channel give false
     * instead of throwing.
     */
    public static boolean useSoftInputAdjustNothing(Context context) {
        // The Xiaomi store build keeps the window from resizing under the keyboard.
        return "xm".equals(getChannel(context));
    }
}

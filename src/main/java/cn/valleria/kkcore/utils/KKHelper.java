/*
 * Holds actions shared by the about screens. showFeedback opens a mail composer whose subject
 * names the app and its installed version, so an app called Foo at version 2.3 gets the subject
 * "Foo 2.3 反馈".
 */
package cn.valleria.kkcore.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

/**
 * Shared actions of the about screens.
 */
public class KKHelper {

    /**
     * Opens the mail app on a feedback message that names the app and its version.
     */
    public static void showFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName() + " " + AppUtils.getAppVersionName() + " 反馈");
        activity.startActivity(intent);
    }
}

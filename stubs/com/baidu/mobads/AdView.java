/*
 * Stand-in for the Baidu Mobads SDK's AdView, which no registry serves: a placeholder "广告" view
 * that, once created with a place id, reports itself shown on the main looper; no network.
 */
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class AdView extends FrameLayout {
    private AdViewListener listener;

    /**
     * The body is empty and stores no id, whereas the Baidu SDK's setAppSid registers the app for
     * later ad requests.
     */
    public static void setAppSid(Context context, String appSid) {
    }

    public AdView(Context context, String placeId) {
        super(context);
        TextView label = new TextView(context);
        label.setText("广告");
        addView(label);
        // The listener is read when the post runs; the caller sets it right after construction.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(new JSONObject());
                }
            }
        });
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }
}

/*
 * Stand-in for the Baidu Mobads SDK's AdViewListener (not served by a registry).
 */
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow(JSONObject json);

    void onAdClick(JSONObject json);

    void onAdFailed(String reason);

    void onAdSwitch();

    void onAdClose(JSONObject json);
}

/*
 * Stand-in for Umeng's online config OnlineConfigAgent (not served by a registry): no online
 * values are fetched; a value exists only when a test sets one.
 */
package com.umeng.onlineconfig;

import android.content.Context;

import java.util.HashMap;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private final HashMap<String, String> params = new HashMap<String, String>();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public String getConfigParams(Context context, String key) {
        return params.get(key);
    }

    // For tests; null means no value.
    public void setConfigParam(String key, String value) {
        params.put(key, value);
    }
}

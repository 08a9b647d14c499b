// Stand-in for the AppsFlyer attribution SDK (an analytics service): drops events and finds no attribution.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private boolean stopped;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void start(Context context, String devKey, Object requestListener) {
        stopped = false;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void unregisterConversionListener() {
    }

    public void updateServerUninstallToken(Context context, String token) {
    }

    /** An id made once on this device and kept in the app's preferences. */
    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer_ids", Context.MODE_PRIVATE);
        String id = preferences.getString("uid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("uid", id).apply();
        }
        return id;
    }
}

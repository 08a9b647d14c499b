/*
 * Forwards app analytics calls to the reporter named "main" in ReportManager, looking it up again
 * on every call. Session start and end become activity resume and pause, while user info,
 * environment values and events pass through unchanged.
 */
package com.yandex.auth.browser;

import android.app.Activity;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.android.appanalytics.UserInfo;
import com.yandex.report.ReportManager;

import java.util.Map;

public class ReportTracker implements AppAnalyticsTracker {

    @Override
    public void onStartSession(Activity activity) {
        ReportManager.getReporter("main").onActivityResume();
    }

    @Override
    public void onEndSession(Activity activity) {
        ReportManager.getReporter("main").onActivityPause();
    }

    public void trackUserInfo(UserInfo userInfo) {
        ReportManager.getReporter("main").trackUserInfo(userInfo);
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        ReportManager.getReporter("main").setUserInfo(userInfo);
    }

    public void putAppEnvironmentValue(String key, String value) {
        ReportManager.getReporter("main").setEnvironmentValue(key, value);
    }

    public void trackEvent(String eventName, Map<String, ?> params) {
        // The unchecked cast lets a map with any value type go where the reporter takes
        // Map<String, Object>. The same map object is passed on, not a copy.
        ReportManager.getReporter("main").logEvent(eventName, (Map<String, Object>) params);
    }

    public void trackEvent(String eventName) {
        ReportManager.getReporter("main").logEvent(eventName);
    }
}

/*
 * Defines the contract that analytics sinks implement: environment setup, several shapes of event
 * logging, error logging, user info and activity lifecycle hooks. Most methods are abstract. The
 * pause and resume hooks default to doing nothing. canLogEvent defaults to false, so ReporterGroup
 * silences a subclass that keeps this default whenever ReportManager.sStatEnabled is off.
 */
package com.yandex.report;

import android.app.Activity;
import android.content.Context;

import com.yandex.android.appanalytics.UserInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractReporter {
    public abstract void configureEnvironment(final Context context);

    public abstract void flushLogging();

    public abstract void logAppsFlyerAttribution(Map<String, Object> map);

    public abstract void logDiagnosticEvent(ReportBundle reportBundle);

    public abstract void logDiagnosticEvent(String eventID, Map<String, Object> properties);

    public abstract void logError(String eventID, String message, Throwable throwable);

    public abstract void logEvent(String str);

    public abstract void logEvent(String str, ReportBundle reportBundle);

    public abstract void logEvent(String eventID, String JSON);

    public abstract void logEvent(String eventID, String keyPath, String value);

    public abstract void logEvent(String eventID, Map<String, ?> properties);

    public abstract void logEventOutsideActivity(Context context, String eventID, String keyPath, String value);

    public abstract void logGrouppedEvent(String str, HashMap<String, String> hashMap);

    public abstract void logStatboxEvent(Map<String, Object> map);

    public abstract void onActivityOrientationChanged(int i);

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public abstract void onActivityStop(Activity activity);

    public abstract void onApplicationCrash(Context context);

    public abstract void setEnvironmentValue(String str, String str2);

    public abstract void setUserInfo(UserInfo userInfo);

    public abstract void trackUserInfo(UserInfo userInfo);

    /**
     * Convenience overload that passes an empty message to the three-argument logError.
     */
    public final void logError(String eventID, Throwable throwable) {
        logError(eventID, "", throwable);
    }

    /**
     * ReporterGroup consults this only when ReportManager.sStatEnabled is false; returning true
     * lets the named event through regardless.
     */
    public boolean canLogEvent(String eventID) {
        return false;
    }
}

/*
 * Adapts the AbstractReporter interface onto one MetricaReporting instance, and most overrides
 * simply forward to a matching MetricaReporting method. ReportBundle arguments become read-only
 * views of their mParams map. A single name and value pair becomes a one-entry singleton map.
 * Attribution, diagnostic and statbox events go through logEventBase with a callback object bound
 * to the same MetricaReporting. Orientation changes are written straight into the AppMetrica
 * environment. Activity stop records size histograms when a counter exists, and flushLogging does
 * nothing.
 */
package com.yandex.browser.report.metrica;

import android.app.Activity;
import android.content.Context;

import com.yandex.android.appanalytics.UserInfo;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;

import io.appmetrica.analytics.AppMetricaYandex;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SimpleMetricaReporter extends AbstractReporter {

    public final MetricaReporting mMetricaReporting;

    @Override
    public final boolean canLogEvent(String eventName) {
        // The answer comes only from membership in mEventWhitelist; any name not in it reports
        // false.
        return mMetricaReporting.mEventWhitelist.contains(eventName);
    }

    @Override
    public final void configureEnvironment(Context context) {
        mMetricaReporting.configureEnvironment(context);
    }

    @Override
    public final void flushLogging() {
        // nothing
    }

    @Override
    public final void logAppsFlyerAttribution(Map params) {
        MetricaReporting metricaReporting = mMetricaReporting;
        // Fixed event name with the caller's map passed unchanged; the callback gets flag 0, while
        // logStatboxEvent uses the same callback class with flag 1.
        metricaReporting.logEventBase(
                "AppsFlyerAttribution",
                params,
                new MetricaReporting$$ExternalSyntheticLambda2(metricaReporting, params, 0));
    }

    @Override
    public final void logDiagnosticEvent(ReportBundle reportBundle) {
        // A read-only view rather than a copy: later changes to the bundle's mParams show through,
        // but code downstream cannot modify them via this map.
        Map unmodifiableMap = Collections.unmodifiableMap(reportBundle.mParams);
        MetricaReporting metricaReporting = mMetricaReporting;
        // Every bundle passed here is logged under the fixed name "url opened", whatever it
        // contains; the name is given both as event type and to the callback.
        metricaReporting.logEventBase(
                "url opened",
                unmodifiableMap,
                new MetricaReporting$$ExternalSyntheticLambda0(
                        metricaReporting, "url opened", unmodifiableMap, 1));
    }

    @Override
    public final void logError(String errorEvent, String errorString, Throwable throwable) {
        mMetricaReporting.logError(errorEvent, errorString, throwable);
    }

    @Override
    public final void logEvent(String eventType) {
        mMetricaReporting.logEvent(eventType, null);
    }

    @Override
    public final void logEvent(String eventType, String paramName, String paramValue) {
        // Collections.singletonMap accepts a null key or value, so null arguments still arrive as
        // an immutable one-entry map.
        mMetricaReporting.logEvent(eventType, Collections.singletonMap(paramName, paramValue));
    }

    @Override
    public final void logEvent(String eventType, ReportBundle reportBundle) {
        Map unmodifiableMap;
        // A null bundle becomes null params, so logEvent(type, null bundle) ends in the same call
        // as logEvent(type).
        if (reportBundle == null) {
            unmodifiableMap = null;
        } else {
            unmodifiableMap = Collections.unmodifiableMap(reportBundle.mParams);
        }
        mMetricaReporting.logEvent(eventType, unmodifiableMap);
    }

    @Override
    public final void logEvent(String eventType, Map params) {
        mMetricaReporting.logEvent(eventType, params);
    }

    @Override
    public final void logEvent(String eventType, String jsonParams) {
        // The JSON text is handed over unparsed; logEventWithJson deals with its format.
        mMetricaReporting.logEventWithJson(eventType, jsonParams);
    }

    @Override
    public final void logEventOutsideActivity(
            Context context, String eventType, String paramName, String paramValue) {
        // The context argument is ignored; the result is identical to the three-string logEvent.
        mMetricaReporting.logEvent(eventType, Collections.singletonMap(paramName, paramValue));
    }

    @Override
    public final void logDiagnosticEvent(String eventType, Map params) {
        MetricaReporting metricaReporting = mMetricaReporting;
        // Same callback class and flag as the "url opened" path, but carrying the caller's event
        // type instead of a fixed name.
        metricaReporting.logEventBase(eventType, params,
                new MetricaReporting$$ExternalSyntheticLambda0(metricaReporting, eventType, params, 1));
    }

    @Override
    public final void logGrouppedEvent(String eventType, HashMap params) {
        mMetricaReporting.logGroupedEvent(eventType, params);
    }

    @Override
    public final void logStatboxEvent(Map params) {
        MetricaReporting metricaReporting = mMetricaReporting;
        metricaReporting.logEventBase(
                "accessibility_info",
                params,
                new MetricaReporting$$ExternalSyntheticLambda2(metricaReporting, params, 1));
    }

    @Override
    public final void onActivityOrientationChanged(int orientation) {
        FabPopupLayout metricaAdapter = mMetricaReporting.mMetricaAdapter;
        // Only 1, which matches Configuration.ORIENTATION_PORTRAIT, gives "portrait"; every other
        // value, including 0 or an undefined orientation, is reported as "landscape".
        String orientationName = orientation == 1 ? "portrait" : "landscape";
        // getClass() is used here only for its null dereference: a null adapter throws
        // NullPointerException before the environment value is set.
        metricaAdapter.getClass();
        // The value is set through the static AppMetricaYandex call; the adapter instance itself
        // is not used.
        AppMetricaYandex.putAppEnvironmentValue("orientation", orientationName);
    }

    @Override
    public final void onActivityStop(Activity activity) {
        MetricaEventsSizeCounter metricaEventsSizeCounter = mMetricaReporting.mMetricaEventsSizeCounter;
        // The counter is optional; without one, stopping an activity records nothing.
        if (metricaEventsSizeCounter != null) {
            metricaEventsSizeCounter.recordHistograms();
        }
    }

    @Override
    public final void onApplicationCrash(Context context) {
        mMetricaReporting.onApplicationCrash(context);
    }

    @Override
    public final void setEnvironmentValue(String key, String value) {
        mMetricaReporting.setEnvironmentValue(key, value);
    }

    @Override
    public final void setUserInfo(UserInfo userInfo) {
        mMetricaReporting.setUserInfo(userInfo);
    }

    /**
     * No method checks mMetricaReporting for null, so a non-null instance must be passed here.
     */
    public SimpleMetricaReporter(MetricaReporting metricaReporting) {
        this.mMetricaReporting = metricaReporting;
    }

    @Override
    public final void trackUserInfo(UserInfo userInfo) {
        mMetricaReporting.trackUserInfo(userInfo);
    }
}

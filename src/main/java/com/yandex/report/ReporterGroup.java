/*
 * Composite reporter that fans each call out to the members in mReporters. Event-style calls pass
 * through canReporterLogEvent for each member, keyed by the event name or, for calls without one,
 * by a fixed name. Setup, error, environment and user-info calls are forwarded without that
 * filter. The lifecycle and crash hooks are empty because ReportManager delivers lifecycle calls
 * straight to the members, and iteration follows HashSet order, which is not defined.
 */
package com.yandex.report;

import android.app.Activity;
import android.content.Context;

import com.yandex.android.appanalytics.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class ReporterGroup extends AbstractReporter {

    /**
     * Filled by ReportManager.fillReporterGroup; a reporter added twice is stored once, so it is
     * called once per forwarded call.
     */
    public final HashSet<AbstractReporter> mReporters = new HashSet<>();

    public void configureEnvironment(final Context context) {
        for (AbstractReporter reporter : mReporters) {
            reporter.configureEnvironment(context);
        }
    }

    public void flushLogging() {
        for (AbstractReporter reporter : mReporters) {
            reporter.flushLogging();
        }
    }

    public void logAppsFlyerAttribution(final Map<String, Object> eventValue) {
        for (AbstractReporter reporter : mReporters) {
            reporter.logAppsFlyerAttribution(eventValue);
        }
    }

    public void logDiagnosticEvent(final ReportBundle bundle) {
        for (AbstractReporter reporter : mReporters) {
            // This overload has no event name, so each member is gated on the fixed name "url
            // opened"; with stats disabled, a member sees the bundle only if its canLogEvent
            // accepts that name.
            if (canReporterLogEvent(reporter, "url opened")) {
                reporter.logDiagnosticEvent(bundle);
            }
        }
    }

    @Override
    public void logDiagnosticEvent(String eventName, Map<String, Object> params) {
        for (AbstractReporter reporter : mReporters) {
            if (canReporterLogEvent(reporter, eventName)) {
                reporter.logDiagnosticEvent(eventName, params);
            }
        }
    }

    public void logError(final String eventID, final String message, final Throwable throwable) {
        // Errors skip the stat switch and reach every member even when ReportManager.sStatEnabled
        // is false.
        for (AbstractReporter reporter : mReporters) {
            reporter.logError(eventID, message, throwable);
        }
    }

    public void logGrouppedEvent(String code, HashMap<String, String> bundle) {
        for (AbstractReporter reporter : mReporters) {
            // Gated on the fixed name "infobar", not on code.
            if (canReporterLogEvent(reporter, "infobar")) {
                reporter.logGrouppedEvent(code, bundle);
            }
        }
    }

    public void logEvent(final String eventID) {
        for (AbstractReporter reporter : mReporters) {
            // Example: with sStatEnabled true every member logs eventID; with it false, a member
            // that keeps the default canLogEvent of false is skipped.
            if (canReporterLogEvent(reporter, eventID)) {
                reporter.logEvent(eventID);
            }
        }
    }

    @Override
    public void logEventOutsideActivity(final Context context, final String eventID, final String bundleKeyValuePairsJSONString, final String locationString) {
        for (AbstractReporter reporter : mReporters) {
            if (canReporterLogEvent(reporter, eventID)) {
                reporter.logEventOutsideActivity(context, eventID, bundleKeyValuePairsJSONString, locationString);
            }
        }
    }

    public void logEvent(final String eventName, String value) {
        for (AbstractReporter reporter : mReporters) {
            if (canReporterLogEvent(reporter, eventName)) {
                reporter.logEvent(eventName, value);
            }
        }
    }

    @Override
    public void logEvent(final String eventID, final String keyPath, final String value) {
        for (AbstractReporter reporter : mReporters) {
            if (canReporterLogEvent(reporter, eventID)) {
                reporter.logEvent(eventID, keyPath, value);
            }
        }
    }

    public void logEvent(final String eventName, ReportBundle reportBundle) {
        for (AbstractReporter reporter : mReporters) {
            if (canReporterLogEvent(reporter, eventName)) {
                reporter.logEvent(eventName, reportBundle);
            }
        }
    }

    public void logStatboxEvent(Map<String, Object> parameters) {
        for (AbstractReporter reporter : mReporters) {
            // Gated on the fixed name "accessibility_info" for every parameter map.
            if (canReporterLogEvent(reporter, "accessibility_info")) {
                reporter.logStatboxEvent(parameters);
            }
        }
    }

    public void onActivityOrientationChanged(final int newOrientation) {
        // not implemented
    }

    /**
     * Left empty, like onActivityResume below: ReportManager.onActivityPause already calls each
     * member directly, because the members are in sReporters and the group is not.
     */
    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void setEnvironmentValue(String name, String value) {
        // Environment values go to every member regardless of the stat switch, as user info does
        // below.
        for (AbstractReporter reporter : mReporters) {
            reporter.setEnvironmentValue(name, value);
        }
    }

    @Override
    public void setUserInfo(UserInfo user) {
        for (AbstractReporter reporter : mReporters) {
            reporter.setUserInfo(user);
        }
    }

    @Override
    public void trackUserInfo(UserInfo user) {
        for (AbstractReporter reporter : mReporters) {
            reporter.trackUserInfo(user);
        }
    }

    /**
     * Empty for the same reason as onActivityPause: ReportManager.onActivityStop reaches the
     * members through sReporters.
     */
    @Override
    public void onActivityStop(Activity activity) {

    }

    @Override
    public void onApplicationCrash(Context context) {

    }

    @Override
    public void logEvent(String eventName, Map<String, ?> value) {
        for (AbstractReporter reporter : mReporters) {
            if (canReporterLogEvent(reporter, eventName)) {
                reporter.logEvent(eventName, value);
            }
        }
    }

    public static boolean canReporterLogEvent(AbstractReporter reporter, String eventName) {
        // Short-circuits: canLogEvent runs only when sStatEnabled is false, so while stats are
        // enabled no member can veto an event.
        return ReportManager.sStatEnabled || reporter.canLogEvent(eventName);
    }
}

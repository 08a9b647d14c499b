/*
 * Static reporting helpers for resumption notifications: a close is logged right away, and queued
 * deferred actions run once, when onReportingInitialized is called.
 */
package com.yandex.browser.resumption.notifications;

import com.yandex.report.ReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;

public abstract class ResumptionNotificationsReporter {
    /**
     * A global flag that onReportingInitialized sets and that this class never clears.
     */
    public static boolean isReportingInitialized;
    public static final ObserverList<Function0<Unit>> deferredReportingActions = new ObserverList<>();

    /** Logs the closed event (ResumptionNotificationEventAction's kind 0) at once. */
    public static void reportNotificationClosed(ResumptionNotificationShowingSpecs specs, ResumptionNotificationsShowingMode mode) {
        new ResumptionNotificationEventAction(specs, mode, 0).invoke();
    }

    public static void onReportingInitialized() {
        // The flag is set before the queue drains, so anything that checks it during an action
        // already sees true.
        ResumptionNotificationsReporter.isReportingInitialized = true;
        ObserverList<Function0<Unit>> deferredActions = deferredReportingActions;
        // With two queued actions, both run in list order, the list is emptied, and one extra
        // "resumption_notification_add_to_deferred" event follows; with none, only the flag
        // changes.
        if (!deferredActions.isEmpty()) {
            for(Function0<Unit> action : deferredActions) {
                action.invoke();
            }

            deferredActions.clear();
            ReportManager.getReporter("main").logEvent("resumption_notification_add_to_deferred");
        }
    }
}

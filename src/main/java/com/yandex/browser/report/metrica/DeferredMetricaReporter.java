/*
 * Buffers analytics events raised on the UI thread and forwards them to MetricaReporting, driven
 * by a small state machine in mState. Before a reporting config arrives, or while
 * CriticalSectionsManager reports a critical section, UI-thread events are wrapped in typed
 * bundles and queued. The config observer, the idle task scheduler and reportEvent then drain that
 * queue, one posted Handler runnable per event. Pausing the activity flushes the queue when in the
 * defer state and switches to PAUSED, where events go straight out; resuming restores
 * mInitialState. Diagnostic, statbox, attribution and error calls never touch the queue.
 */
package com.yandex.browser.report.metrica;


import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;

import com.yandex.android.appanalytics.UserInfo;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;

import io.appmetrica.analytics.AppMetricaYandex;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Holds events raised on the UI thread in a FIFO queue while a critical section runs or before the
 * first reporting config arrives, then sends them one at a time. Only the enqueue paths below that
 * check ThreadUtils.isOnUiThread add to mDeferredEvents; events from other threads are always logged at
 * once.
 */
public final class DeferredMetricaReporter extends AbstractReporter {

    // Events are logged right away unless a critical section is running.
    static final int ACTIVITY_STATE_READY = 0;
    // Events are queued until the critical section has finished.
    static final int ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION = 1;
    // Queued events are being sent one by one.
    static final int ACTIVITY_STATE_DISPATCHING_DIRECTLY = 2;
    /**
     * Activity is paused; shouldDeferEventForUiThread returns false here, so events skip the queue
     * even inside a critical section.
     */
    static final int ACTIVITY_STATE_PAUSED = 3;
    // No reporting config has arrived yet.
    static final int ACTIVITY_STATE_UNINITIALIZED = 4;

    public final CriticalSectionsManager mCriticalSectionsManager;
    public final Handler mHandler;
    public final IdleTaskScheduler mIdleTaskScheduler;
    public final MetricaReporting mMetricaReporting;
    /**
     * FIFO of pending events; reportEvent assumes the bundle it is given is the head of this list.
     */
    public final LinkedList<DeferredMetricaReporter$ReportBundle> mDeferredEvents = new LinkedList();
    public final long mReportingDelay;
    public final boolean mShouldAddTimestamp;
    /**
     * Non-null while an idle task is registered with mIdleTaskScheduler, which makes
     * waitForCriticalSectionFinished schedule at most one at a time.
     */
    public DeferredMetricaReporter$ReportIdleTask mIdleTask;
    /**
     * State that onActivityResume returns to: UNINITIALIZED until the config observer fires, READY
     * afterwards.
     */
    public int mInitialState;
    /**
     * Handler runnable posted by reportEvent for the next queued bundle; removed on pause and
     * flush.
     */
    public Runnable mRunnable;
    /**
     * Set when direct dispatch is cut short by a critical section, cleared on pause.
     */
    public boolean mShouldLogInterruption = false;
    public int mState;

    @Override
    public final void logDiagnosticEvent(String event, Map params) {
        // The timestamp is added here, so these diagnostic events carry one even though they are
        // never queued.
        params = preProcessParams(params);

        mMetricaReporting.logEventBase(event,
                                       params,
                                       new MetricaReporting$$ExternalSyntheticLambda0(mMetricaReporting, event, params, 1));
    }

    @Override
    public final void logEvent(String event) {
        logEventInternal(event, null);
    }

    @Override
    public final void logEvent(String event, String key, String value) {
        logEventInternal(event, Collections.singletonMap(key, value));
    }

    @Override
    public final void logEvent(String event, Map<String, ?> params) {
        logEventInternal(event, (Map) params);
    }

    @Override
    public final void logEvent(String event, ReportBundle bundle) {
        Map paramsCopy;
        if (bundle == null) {
            paramsCopy = null;
        } else {
            // The bundle's own map is wrapped read-only; preProcessParams copies it before adding
            // the timestamp, so the bundle is never mutated.
            paramsCopy = Collections.unmodifiableMap(bundle.mParams);
        }
        logEventInternal(event, paramsCopy);
    }

    public DeferredMetricaReporter(MetricaReporting metricaReporting,
                                   MetricaReportingConfigsManager metricaReportingConfigsManager,
                                   IdleTaskScheduler idleTaskScheduler,
                                   CriticalSectionsManager criticalSectionsManager,
                                   long reportingDelay,
                                   boolean shouldAddTimestamp,
                                   Handler handler) {
        // Both start UNINITIALIZED, so UI-thread events queue until a config is delivered.
        mState = ACTIVITY_STATE_UNINITIALIZED;
        mInitialState = ACTIVITY_STATE_UNINITIALIZED;
        mMetricaReporting = metricaReporting;
        mIdleTaskScheduler = idleTaskScheduler;
        mCriticalSectionsManager = criticalSectionsManager;
        mReportingDelay = reportingDelay;
        mShouldAddTimestamp = shouldAddTimestamp;
        mHandler = handler;

        final MetricaReportingConfigsManager manager = metricaReportingConfigsManager;
        MetricaReportingConfigsManager$Observer configObserver = new MetricaReportingConfigsManager$Observer() {
            @Override
            public final void newConfigAvailable(HashSet whitelistedEvents, HashSet whitelistedVersions, long expirationTimeInDays) {
                // The observer unregisters on its first delivery, so the body below runs once per
                // reporter.
                manager.observers.removeObserver(this);

                LinkedList<DeferredMetricaReporter$ReportBundle> deferredEvents = mDeferredEvents;
                // Set before the paused check so a later onActivityResume returns to READY rather
                // than UNINITIALIZED.
                mInitialState = ACTIVITY_STATE_READY;
                if (mState == ACTIVITY_STATE_PAUSED) {
                    return;
                }

                if (deferredEvents.isEmpty()) {
                    mState = mInitialState;
                    return;
                }

                // Draining is already handled elsewhere: either an idle task waits for the
                // critical section or a runnable for the next bundle is pending.
                if (mState == ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION || mRunnable != null) {
                    return;
                }

                if (mCriticalSectionsManager.isInCriticalSection$2()) {
                    handleEnteredCriticalSection();
                    return;
                }

                int state = mState;
                // Example: queue [A, B], state UNINITIALIZED, no critical section. State becomes
                // DISPATCHING_DIRECTLY, reportEvent logs and removes A, then posts a runnable
                // carrying B.
                if (state == ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION || state == ACTIVITY_STATE_UNINITIALIZED) {
                    mState = ACTIVITY_STATE_DISPATCHING_DIRECTLY;
                    DeferredMetricaReporter$ReportBundle reportBundle = deferredEvents.peek();
                    if (reportBundle != null) {
                        reportEvent(reportBundle);
                    }
                }
            }
        };

        manager.observers.addObserver(configObserver);
        // If the config was ready before this reporter was built, it is delivered synchronously,
        // so the state can already be READY when the constructor returns.
        if (manager._configReady) {
            configObserver.newConfigAvailable(manager.whitelistedEvents, manager.whitelistedVersions, manager.expirationTimeInDays);
        }
    }

    @Override
    public final boolean canLogEvent(String event) {
        // Only a whitelist lookup; the logEvent paths in this class do not consult it.
        return mMetricaReporting.mEventWhitelist.contains(event);
    }

    @Override
    public final void configureEnvironment(Context context) {
        mMetricaReporting.configureEnvironment(context);
    }

    @Override
    public final void flushLogging() {
        YPay.runOnUiThreadBlockingNoException(new DeferredMetricaReporter$$ExternalSyntheticLambda0(this, 0));
    }

    public final void flushLoggingOnUiThread() {
        // Only the defer-until-interruption state is flushed; in other states the queue is left as
        // is and mState is unchanged.
        if (mState != ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION) {
            return;
        }

        LinkedList<DeferredMetricaReporter$ReportBundle> deferredEvents = mDeferredEvents;
        Iterator iterator = deferredEvents.iterator();
        // Sends every queued bundle synchronously in FIFO order, then cancels the idle task and
        // posted runnable so nothing resends them.
        while (iterator.hasNext()) {
            logDeferredEvent((DeferredMetricaReporter$ReportBundle) iterator.next());
        }
        deferredEvents.clear();

        DeferredMetricaReporter$ReportIdleTask idleTask = mIdleTask;
        if (idleTask != null) {
            mIdleTaskScheduler.removeTask(idleTask);
            mIdleTask = null;
        }

        Runnable runnable = mRunnable;
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
            mRunnable = null;
        }
    }

    public final void handleEnteredCriticalSection() {
        int state = mState;
        // UNINITIALIZED or already deferring: just make sure an idle task waits for the critical
        // section to finish.
        if (state == ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION || state == ACTIVITY_STATE_UNINITIALIZED) {
            waitForCriticalSectionFinished();
        } else if (state == ACTIVITY_STATE_DISPATCHING_DIRECTLY) {
            // Direct dispatch was under way, so it is marked as interrupted and switched to
            // deferring until the critical section ends.
            mShouldLogInterruption = true;
            waitForCriticalSectionFinished();
            mState = ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION;
        }
    }

    public final void handleEventHasBeenDeferred() {
        // Only the first deferral inside a critical section schedules the idle task; deferrals in
        // UNINITIALIZED outside a critical section leave the state untouched.
        if (mState != ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION && mCriticalSectionsManager.isInCriticalSection$2()) {
            waitForCriticalSectionFinished();
            mState = ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION;
        }
    }

    @Override
    public final void logAppsFlyerAttribution(Map params) {
        mMetricaReporting.logEventBase("AppsFlyerAttribution",
                                       params,
                                       new MetricaReporting$$ExternalSyntheticLambda2(mMetricaReporting, params, 0));
    }

    public final void logDeferredEvent(DeferredMetricaReporter$ReportBundle reportBundle) {
        // Picks the MetricaReporting call matching the bundle type; a bundle of none of these
        // three types is dropped without logging.
        if (reportBundle instanceof DeferredMetricaReporter$ReportBundleWithJson) {
            DeferredMetricaReporter$ReportBundleWithJson reportBundleWithJson = (DeferredMetricaReporter$ReportBundleWithJson) reportBundle;
            MetricaReporting metricaReporting = mMetricaReporting;
            metricaReporting.logEventWithJson(reportBundleWithJson.mEvent, reportBundleWithJson.mJson);
        } else if (reportBundle instanceof DeferredMetricaReporter$ReportBundleWithGroup) {
            DeferredMetricaReporter$ReportBundleWithGroup reportBundleWithGroup = (DeferredMetricaReporter$ReportBundleWithGroup) reportBundle;
            MetricaReporting metricaReporting = mMetricaReporting;
            metricaReporting.logGroupedEvent(reportBundleWithGroup.mEvent, reportBundleWithGroup.mParams);
        } else if (reportBundle instanceof DeferredMetricaReporter$ReportBundleWithParams) {
            DeferredMetricaReporter$ReportBundleWithParams reportBundleWithParams = (DeferredMetricaReporter$ReportBundleWithParams) reportBundle;
            MetricaReporting metricaReporting = mMetricaReporting;
            metricaReporting.logEvent(reportBundleWithParams.mEvent, reportBundleWithParams.mParams);
        }
    }

    @Override
    public final void logDiagnosticEvent(ReportBundle reportBundle) {
        // Always logged under the fixed name "url opened", with the bundle's params plus the
        // optional timestamp.
        Map<String, String> params = preProcessParams((Map) Collections.unmodifiableMap(reportBundle.mParams));

        mMetricaReporting.logEventBase("url opened",
                                       params,
                                       new MetricaReporting$$ExternalSyntheticLambda0(mMetricaReporting, "url opened", params, 1));
    }

    @Override
    public final void logError(String identifier, String message, Throwable error) {
        mMetricaReporting.logError(identifier, message, error);
    }

    @Override
    public final void logEvent(String event, String json) {
        DeferredMetricaReporter$ReportBundleWithJson reportBundleWithJson;

        // Off the UI thread, or when not deferring, the event is sent at once with its timestamp
        // added now.
        if (com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
            if (shouldDeferEventForUiThread()) {
                // The timestamp is taken when the event is raised, not when the queued bundle is
                // finally sent.
                reportBundleWithJson = new DeferredMetricaReporter$ReportBundleWithJson(event, preProcessJson(json));
                mDeferredEvents.offer(reportBundleWithJson);
                handleEventHasBeenDeferred();
                return;
            }
        }

        mMetricaReporting.logEventWithJson(event, preProcessJson(json));
    }

    /**
     * All map-based logEvent overloads funnel into this method, which either queues a params
     * bundle or logs directly.
     */
    public final void logEventInternal(String event, Map<String, String> params) {
        DeferredMetricaReporter$ReportBundleWithParams reportBundleWithParams;

        if (com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
            if (shouldDeferEventForUiThread()) {
                reportBundleWithParams = new DeferredMetricaReporter$ReportBundleWithParams(event, preProcessParams(params));
                mDeferredEvents.offer(reportBundleWithParams);
                handleEventHasBeenDeferred();
                return;
            }
        }

        mMetricaReporting.logEvent(event, preProcessParams(params));
    }

    @Override
    public final void logEventOutsideActivity(Context context, String event, String key, String value) {
        String realKey = key;
        String realValue = value;

        logEventInternal(event, Collections.singletonMap(realKey, realValue));
    }

    @Override
    public final void logGrouppedEvent(String event, HashMap<String, String> params) {
        DeferredMetricaReporter$ReportBundleWithGroup reportBundleWithGroup;

        if (com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
            if (shouldDeferEventForUiThread()) {
                // Grouped events get their own bundle type so that logDeferredEvent later calls
                // logGroupedEvent rather than logEvent.
                reportBundleWithGroup = new DeferredMetricaReporter$ReportBundleWithGroup(event, preProcessParams(params));
                mDeferredEvents.offer(reportBundleWithGroup);
                handleEventHasBeenDeferred();
                return;
            }
        }

        mMetricaReporting.logGroupedEvent(event, preProcessParams(params));
    }

    @Override
    public final void logStatboxEvent(Map params) {
        params = preProcessParams(params);

        // Sent under the fixed name "accessibility_info", bypassing the queue.
        mMetricaReporting.logEventBase("accessibility_info",
                                       params,
                                       new MetricaReporting$$ExternalSyntheticLambda2(mMetricaReporting, params, 1));
    }

    @Override
    public final void onActivityOrientationChanged(int orientation) {
        String orientationString;

        // Any value other than portrait, including undefined, is reported as "landscape".
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationString = "portrait";
        } else {
            orientationString = "landscape";
        }
        AppMetricaYandex.putAppEnvironmentValue("orientation", orientationString);
    }

    @Override
    public final void onActivityPause() {
        if (mShouldLogInterruption) {
            mShouldLogInterruption = false;
        }

        // The idle task is cancelled only in the defer state; flushLoggingOnUiThread below repeats
        // this and also clears mRunnable.
        if (mState == ACTIVITY_STATE_DEFER_UNTIL_INTERRUPTION) {
            DeferredMetricaReporter$ReportIdleTask idleTask = mIdleTask;
            if (idleTask != null) {
                mIdleTaskScheduler.removeTask(idleTask);
                mIdleTask = null;
            }
        }

        Runnable runnable = mRunnable;
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        }

        // After this, PAUSED makes every UI-thread event log immediately until onActivityResume.
        if (!mDeferredEvents.isEmpty()) {
            flushLoggingOnUiThread();
        }
        mState = ACTIVITY_STATE_PAUSED;
    }

    @Override
    public final void onActivityResume() {
        if (mState == ACTIVITY_STATE_PAUSED) {
            mState = mInitialState;
        }
    }

    @Override
    public final void onActivityStop(Activity activity) {
        MetricaEventsSizeCounter eventsSizeCounter = mMetricaReporting.mMetricaEventsSizeCounter;
        if (eventsSizeCounter != null) {
            eventsSizeCounter.recordHistograms();
        }
    }

    @Override
    public final void onApplicationCrash(Context context) {
        // Queued events are pushed out before the crash is passed on to MetricaReporting.
        flushLogging();
        mMetricaReporting.onApplicationCrash(context);
    }

    // Adds an "original_timestamp" field before the last closing brace of the JSON object.
    public final String preProcessJson(String json) {
        if (!mShouldAddTimestamp) {
            return json;
        }

        // Example: {"a":1} has its last brace at index 6; the preceding '1' is not '{', so a comma
        // is inserted, giving {"a":1,"original_timestamp":123}. For {} no comma is added:
        // {"original_timestamp":123}.
        StringBuilder sb = new StringBuilder(json);
        int closingBracketIndex = sb.lastIndexOf("}");

        if (sb.charAt(closingBracketIndex - 1) != '{') {
            sb.insert(closingBracketIndex, ",");
            closingBracketIndex++;
        }

        // The timestamp is inserted as a bare JSON number of epoch milliseconds.
        sb.insert(closingBracketIndex, "\"original_timestamp\":" + System.currentTimeMillis());
        return sb.toString();
    }

    public final Map<String, String> preProcessParams(Map<String, String> params) {
        Map result = params;

        if (!mShouldAddTimestamp) {
            // With timestamps disabled the caller's map, possibly null, is returned unchanged.
            return result;
        }

        // A new HashMap is always built, so read-only inputs such as singletonMap work; a null map
        // becomes one holding only the timestamp.
        if (params != null) {
            result = new HashMap(params);
        } else {
            result = new HashMap();
        }

        result.put("original_timestamp",
                   String.valueOf(System.currentTimeMillis()));
        return result;
    }

    public final void reportEvent(DeferredMetricaReporter$ReportBundle reportBundle) {
        logDeferredEvent(reportBundle);
        LinkedList<DeferredMetricaReporter$ReportBundle> deferredEvents = mDeferredEvents;
        // Removes the head, so the caller must pass the current head bundle or the wrong event is
        // dropped.
        deferredEvents.remove();

        DeferredMetricaReporter$ReportBundle nextBundle = deferredEvents.peek();
        if (nextBundle == null) {
            // An empty queue ends direct dispatch by returning to READY; other states are left as
            // they are.
            if (mState != ACTIVITY_STATE_DISPATCHING_DIRECTLY) {
                return;
            }
            mState = ACTIVITY_STATE_READY;
            return;
        }

        Runnable runnable = mRunnable;
        Handler handler = mHandler;

        // Cancelling the previous runnable before posting keeps at most one pending in mHandler
        // for this reporter.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        mRunnable = new ChromiumTabActionRunnable(16, this, nextBundle);
        handler.post(mRunnable);
    }

    @Override
    public final void setEnvironmentValue(String key, String value) {
        mMetricaReporting.setEnvironmentValue(key, value);
    }

    @Override
    public final void setUserInfo(UserInfo userInfo) {
        mMetricaReporting.setUserInfo(userInfo);
    }

    public final boolean shouldDeferEventForUiThread() {
        int state = mState;

        if (state == ACTIVITY_STATE_PAUSED) {
            return false;
        }

        // UNINITIALIZED, DEFER_UNTIL_INTERRUPTION and DISPATCHING_DIRECTLY all queue, so new
        // events line up behind the ones already waiting.
        if (state != ACTIVITY_STATE_READY) {
            return true;
        }

        // In READY, events queue only while a critical section is active.
        return mCriticalSectionsManager.isInCriticalSection$2();
    }

    @Override
    public final void trackUserInfo(UserInfo userInfo) {
        mMetricaReporting.trackUserInfo(userInfo);
    }

    public final void waitForCriticalSectionFinished() {
        if (mIdleTask != null) {
            return;
        }

        mDeferredEvents.isEmpty();

        // The task is created with this reporter and registered with the scheduler; mIdleTask
        // keeps it for later cancellation.
        DeferredMetricaReporter$ReportIdleTask idleTask = new DeferredMetricaReporter$ReportIdleTask(this);
        this.mIdleTask = idleTask;
        mIdleTaskScheduler.addTask(idleTask);
    }
}

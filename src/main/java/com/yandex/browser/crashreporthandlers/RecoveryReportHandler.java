/*
 * Crash-report handler that tags every report with whether it follows a recovery, and saves the
 * stack trace of each processed crash into shared preferences. It needs the recovery controller to
 * be initialized before construction and the statistic session to be initialized before a crash is
 * processed, and it asserts both.
 */
package com.yandex.browser.crashreporthandlers;

import android.app.Application;

import androidx.media3.ui.HtmlUtilsApp;

import com.yandex.alice.DialogSession;
import com.yandex.browser.config.FeatureOverrideStorage;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.recovery.RecoveryStateController;
import com.yandex.chatlist.UtilsKt;

import java.util.TreeMap;

public final class RecoveryReportHandler extends EmptyReportHandler {

    /**
     * The recovery state captured at construction; later changes to the controller are not seen
     * here.
     */
    public final int mLastRecoveryResult;
    public final DialogSession mRecoveryStatisticController;

    /**
     * Requires the controller flag initialized to be set already; the assert message names the
     * init that sets it. recoveryState is captured once as the last result.
     */
    public RecoveryReportHandler(RecoveryStateController recoveryStateController, DialogSession dialogSession) {
        this.mRecoveryStatisticController = dialogSession;
        boolean isRecoveryEntryAdded = recoveryStateController.initialized;
        UtilsKt.assertTrue("initOrExitIfRecoveryInProgress not get called", isRecoveryEntryAdded);
        this.mLastRecoveryResult = recoveryStateController.recoveryState;
    }

    @Override
    public final void collectInitialCustomData(ActivityHolder activityHolder) {
        // Only state 2 maps to "yes", so a state of 0 or 1 is reported as "no".
        String afterRecoveryValue = (2 == mLastRecoveryResult) ? "yes" : "no";
        ((TreeMap) activityHolder.mActivityClass).put("after recovery", afterRecoveryValue.toString());
    }

    @Override
    public final void processCrashReport(ActivityHolder activityHolder) {
        // The trace is stored as returned, including null when the field is absent.
        String stackTrace = activityHolder.getField("stack_trace");
        DialogSession statisticController = this.mRecoveryStatisticController;
        UtilsKt.assertTrue("init not get called", statisticController.silentMode);
        // When HtmlUtilsApp.isLocked is true for the application, no stack trace is stored.
        if (HtmlUtilsApp.isLocked((Application) statisticController.experimentConfig)) {
            return;
        }

        FeatureOverrideStorage storage = (FeatureOverrideStorage) statisticController.onSilentModeChangedObserver;
        // `commit()` writes synchronously, so the trace is already persisted when this method
        // returns, which matters if the process ends right after the crash.
        storage.mPreferences.edit().putString("last_crash_stack_trace", stackTrace).commit();
    }
}

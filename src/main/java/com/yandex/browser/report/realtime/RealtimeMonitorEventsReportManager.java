/*
 * Logs experiment-config parse failures as realtime service errors. The constructor registers a
 * listener with the activity callback dispatcher. Each activity creation then resolves the
 * experiments manager from its lazy holder and subscribes the parse-failure listener. So no
 * failure is reported before the first onActivityCreate.
 */
package com.yandex.browser.report.realtime;

import com.yandex.browser.newfavorites.WebViewActivityDestroy;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.report.ExternalAppReportConsumer;
import com.yandex.browser.report.reporter.RealtimeMonitorEventsReporter;
import com.yandex.experiments.ExperimentsManager;
import com.yandex.experiments.ExperimentsManager$EventListener;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class RealtimeMonitorEventsReportManager implements ActivityCreate {
    /**
     * This field is resolved only in onActivityCreate, never in the constructor, so creating the
     * manager does not build the experiments manager.
     */
    public final Yatagan$FeedSdkComponent$DoubleCheck mExperimentsManager;
    public final ExperimentsManager$EventListener mExperimentsEventListener = new ExperimentsManager$EventListener() {
        @Override
        public final void onParseFailed(Throwable throwable, boolean isSettingsExceptionOccurred) {
            RedirLogReporter.logServiceError("browser", "experiments_loading_error", null, null, new ExternalAppReportConsumer(throwable, isSettingsExceptionOccurred));
        }
    };
    public final RealtimeMonitorEventsReporter mReporter;

    public RealtimeMonitorEventsReportManager(ActivityCallbackDispatcher callbackDispatcher, RealtimeMonitorEventsReporter reporter, Yatagan$FeedSdkComponent$DoubleCheck experimentsManager) {
        this.mReporter = reporter;
        this.mExperimentsManager = experimentsManager;
        callbackDispatcher.addListener(new WebViewActivityDestroy(this, 17));
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        ExperimentsManager manager = (ExperimentsManager) this.mExperimentsManager.get();
        // The same listener instance is added on every activity creation.
        manager.mListeners.addObserver(this.mExperimentsEventListener);
    }
}

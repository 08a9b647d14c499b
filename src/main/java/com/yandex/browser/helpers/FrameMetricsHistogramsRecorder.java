/*
 * Measures how the main activity renders its early frames and reports the results as time
 * histograms. On activity creation it registers a per-frame metrics listener on the main looper,
 * an activation listener, a UI interaction observer and an idle task. Each frame adds four
 * durations and increments a frame counter. When the idle task runs, stopRecordHistograms
 * unregisters everything and reports the frame count once. Activity destruction also unregisters
 * everything but reports nothing. Every duration histogram name gets a suffix taken from the
 * bootstrap state.
 */
package com.yandex.browser.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.FrameMetrics;
import android.view.Window;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.bootstrap.BrowserBootstrapState;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.offline.RunnableIdleTask;
import com.yandex.browser.popup.DeferredShowPopupManager$UiInteractionObserver;
import com.yandex.browser.popup.interactions.UIInteractions;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.concurrent.TimeUnit;

public final class FrameMetricsHistogramsRecorder
    implements ActivityCreate, ActivityDestroy
{

    public FrameMetricsHistogramsRecorder(YandexBrowserMainActivity activity, BrowserBootstrapState browserbootstrapstate, Activator activator, UIInteractions uiinteractions, ActivityIdleTaskScheduler activityidletaskscheduler, 
            RecordHistogramProxyImpl recordhistogramproxyimpl, ActivityCallbackDispatcher activitycallbackdispatcher)
    {
        mFrameCount = 0;
        mHistogramsRecorded = false;
        mUiInteractionsObserver = new DeferredShowPopupManager$UiInteractionObserver(this, 1);
        // Frame metrics callbacks are delivered through this main-looper handler, so mFrameCount
        // is changed on the main thread.
        mHandler = new Handler(Looper.getMainLooper());
        // This idle task ends measurement: when the scheduler runs it, stopRecordHistograms
        // reports the count and detaches everything.
        mRecordHistogramTask = new RunnableIdleTask(this::stopRecordHistograms);
        mActivationListener = new NtpObserverService$1(this, 5);
        mActivity = activity;
        mBrowserBootstrapState = browserbootstrapstate;
        mActivator = activator;
        mUiInteractions = uiinteractions;
        mIdleTaskScheduler = activityidletaskscheduler;
        mRecordHistogramProxy = recordhistogramproxyimpl;
        // Registering with the dispatcher is what makes onActivityCreate and onActivityDestroy get
        // called.
        activitycallbackdispatcher.addListener(this);
    }

    // Suffix depends on how the browser was opened: with omnibox, with a tab or with the sentry.
    private void recordTime(String name, long time)
    {
        // The suggest flag is checked first, so a browser flagged both ways gets ".ActiveOmnibox".
        // With neither flag the name becomes, for example,
        // "ABRO.FrameMetrics.DrawDuration.Sentry".
        String suffix = mBrowserBootstrapState.mIsBrowserOpenInSuggest ? ".ActiveOmnibox"
                : mBrowserBootstrapState.mIsBrowserOpenWithTab ? ".InactiveOmnibox" : ".Sentry";
        mRecordHistogramProxy.recordTimesHistogram(name.concat(suffix), time, TimeUnit.MILLISECONDS);
    }

    public void stopRecordHistograms()
    {
        // mHistogramsRecorded is set only after both count reports are sent.
        UtilsKt.assertFalse("Try record frame metrics histograms twice.", mHistogramsRecorded);
        // Listeners go before the count is read, so no later frame is counted after the report.
        removeListeners();
        // The count goes to the histogram sink with the arguments 1, 500 and 500, and separately
        // to the histogram logger under the same name.
        mRecordHistogramProxy.mSink.recordCustomCountHistogram(mFrameCount, 1, 500, 500, "ABRO.FrameMetrics.FrameCount");
        mRecordHistogramProxy.mHistogramLogger.logCountHistogram(mFrameCount, "ABRO.FrameMetrics.FrameCount");
        mHistogramsRecorded = true;
    }

    public void onActivityCreate(Intent intent, Bundle bundle)
    {
        // removeListeners clears this field, so the window listener is removed at most once per
        // creation.
        mListener = new FrameMetricsListener();
        mActivity.getWindow().addOnFrameMetricsAvailableListener(mListener, mHandler);
        mActivator.addActivationListener(mActivationListener);
        mUiInteractions.addObserver(mUiInteractionsObserver);
        // After a delay of 5000 the task stops measurement. If the activity is destroyed first,
        // the task is removed and no count is reported.
        mIdleTaskScheduler.addTask(mRecordHistogramTask, 5000L);
    }

    public void onActivityDestroy()
    {
        removeListeners();
    }

    /**
     * Called both by stopRecordHistograms and by onActivityDestroy. The null check keeps a second
     * call from touching the window listener, while the other three removals simply repeat.
     */
    public void removeListeners()
    {
        if (mListener != null)
        {
            mActivity.getWindow().removeOnFrameMetricsAvailableListener(mListener);
            mListener = null;
        }
        mActivator.removeActivationListener(mActivationListener);
        mUiInteractions.removeObserver(mUiInteractionsObserver);
        mIdleTaskScheduler.removeTask(mRecordHistogramTask);
    }

    public final Activity mActivity;
    public final NtpObserverService$1 mActivationListener;
    public final BrowserBootstrapState mBrowserBootstrapState;
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;
    public final Handler mHandler;
    public final RecordHistogramProxyImpl mRecordHistogramProxy;
    public final RunnableIdleTask mRecordHistogramTask;
    public final UIInteractions mUiInteractions;
    public final DeferredShowPopupManager$UiInteractionObserver mUiInteractionsObserver;
    public final Activator mActivator;
    public int mFrameCount;
    public boolean mHistogramsRecorded;
    public FrameMetricsListener mListener;

    public final class FrameMetricsListener
        implements Window.OnFrameMetricsAvailableListener
    {

        public void onFrameMetricsAvailable(Window window, FrameMetrics framemetrics, int i)
        {
            // Metric 9 is FrameMetrics.FIRST_DRAW_FRAME, which reads 1 for the window's first
            // drawn frame. The reused parameter i holds that flag.
            i = framemetrics.getMetric(9) == 1L ? 1 : 0;
            // Metrics are in nanoseconds, and dividing by 1,000,000 truncates them to
            // milliseconds, so 16,600,000 ns becomes 16 ms. Metrics 0, 3, 4 and 8 are the
            // unknown-delay, layout-measure, draw and total durations.
            long l = framemetrics.getMetric(0) / 0xf4240L;
            long l1 = framemetrics.getMetric(3) / 0xf4240L;
            long l2 = framemetrics.getMetric(4) / 0xf4240L;
            long l3 = framemetrics.getMetric(8) / 0xf4240L;
            // The first drawn frame is recorded twice: once under the ".First" names and again
            // under the plain names below.
            if (i != 0)
            {
                recordTime("ABRO.FrameMetrics.UnknownDelay.First", l);
                recordTime("ABRO.FrameMetrics.LayoutMeasureDuration.First", l1);
                recordTime("ABRO.FrameMetrics.DrawDuration.First", l2);
                recordTime("ABRO.FrameMetrics.TotalDuration.First", l3);
            }
            recordTime("ABRO.FrameMetrics.UnknownDelay", l);
            recordTime("ABRO.FrameMetrics.LayoutMeasureDuration", l1);
            recordTime("ABRO.FrameMetrics.DrawDuration", l2);
            recordTime("ABRO.FrameMetrics.TotalDuration", l3);
            // Every frame is counted, the first included, for the report in stopRecordHistograms.
            mFrameCount = mFrameCount + 1;
        }
    }

}

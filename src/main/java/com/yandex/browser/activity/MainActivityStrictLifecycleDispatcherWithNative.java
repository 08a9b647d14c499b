/*
 * Times each lifecycle dispatch that the parent dispatcher performs and reports the elapsed time
 * in microseconds to the main-activity histogram logger. Each override records System.nanoTime,
 * runs the parent's dispatch, then divides the nanosecond difference by 1000. Create dispatches
 * are logged on every call. Start and resume dispatches are logged only the first time, using
 * one-shot flags kept on the logger object, so later starts and resumes still run but go
 * unrecorded.
 */
package com.yandex.browser.activity;

import android.os.Bundle;

import com.yandex.browser.MainActivityIocCallbackHistograms;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;

public final class MainActivityStrictLifecycleDispatcherWithNative extends StrictLifecycleDispatcherWithNative {
    /**
     * Besides logging, this object holds the mOnStart/mOnResume flags that make start and resume
     * metrics one-shot.
     */
    public final MainActivityIocCallbackHistograms logger;

    /**
     * The histograms argument is kept here rather than passed up; the five Lazy providers go to
     * the parent in the order 1, 2, 3, 4, 5.
     */
    public MainActivityStrictLifecycleDispatcherWithNative(YandexBrowserMainActivity activity, ActivityCallbackDispatcher activityCallbackDispatcher, Lazy provider1, Lazy provider2, Lazy provider3, MainActivityIocCallbackHistograms mainActivityIocCallbackHistograms, Lazy provider4, Lazy provider5) {
        super(activity, activityCallbackDispatcher, provider1, provider2, provider3, provider4, provider5);
        this.logger = mainActivityIocCallbackHistograms;
    }

    public final void dispatchCreate(Bundle bundle) {
        long nanoTime = System.nanoTime();
        super.dispatchCreate(bundle);
        // Logged on every call; for example, 2,500,000 ns elapsed is logged as 2500 µs, and
        // integer division drops any sub-microsecond remainder.
        this.logger.logDuration("ABRO.YBMA.OnCreate.DI.Duration", (System.nanoTime() - nanoTime) / 1000);
    }

    public final void dispatchCreateWithNative(Bundle bundle) {
        long nanoTime = System.nanoTime();
        super.dispatchCreateWithNative(bundle);
        this.logger.logDuration("ABRO.YBMA.OnCreateWithNative.DI.Duration", (System.nanoTime() - nanoTime) / 1000);
    }

    public final void dispatchResume() {
        long nanoTime = System.nanoTime();
        super.dispatchResume();
        long durationMicros = (System.nanoTime() - nanoTime) / 1000;
        MainActivityIocCallbackHistograms mainActivityIocCallbackHistograms = this.logger;
        // The flag is checked only after the parent has dispatched, so resume always runs, and
        // only the first resume's duration reaches the histogram.
        if (mainActivityIocCallbackHistograms.mOnResumeLogged) {
            return;
        }
        mainActivityIocCallbackHistograms.mOnResumeLogged = true;
        mainActivityIocCallbackHistograms.logDuration("ABRO.YBMA.OnResume.DI.Duration", durationMicros);
    }

    public final void dispatchResumeWithNative() {
        long nanoTime = System.nanoTime();
        super.dispatchResumeWithNative();
        long durationMicros = (System.nanoTime() - nanoTime) / 1000;
        MainActivityIocCallbackHistograms mainActivityIocCallbackHistograms = this.logger;
        // This uses its own flag, so it is recorded independently of the plain resume metric.
        if (mainActivityIocCallbackHistograms.mOnResumeWithNativeLogged) {
            return;
        }
        mainActivityIocCallbackHistograms.mOnResumeWithNativeLogged = true;
        mainActivityIocCallbackHistograms.logDuration("ABRO.YBMA.OnResumeWithNative.DI.Duration", durationMicros);
    }

    public final void dispatchStart() {
        long nanoTime = System.nanoTime();
        super.dispatchStart();
        long durationMicros = (System.nanoTime() - nanoTime) / 1000;
        MainActivityIocCallbackHistograms mainActivityIocCallbackHistograms = this.logger;
        // Same one-shot pattern as resume, so only the first start is timed into the histogram.
        if (mainActivityIocCallbackHistograms.mOnStartLogged) {
            return;
        }
        mainActivityIocCallbackHistograms.mOnStartLogged = true;
        mainActivityIocCallbackHistograms.logDuration("ABRO.YBMA.OnStart.DI.Duration", durationMicros);
    }

    public final void dispatchStartWithNative() {
        long nanoTime = System.nanoTime();
        super.dispatchStartWithNative();
        long durationMicros = (System.nanoTime() - nanoTime) / 1000;
        MainActivityIocCallbackHistograms mainActivityIocCallbackHistograms = this.logger;
        // This has a separate flag from plain start, so each of the two start metrics is logged
        // once.
        if (mainActivityIocCallbackHistograms.mOnStartWithNativeLogged) {
            return;
        }
        mainActivityIocCallbackHistograms.mOnStartWithNativeLogged = true;
        mainActivityIocCallbackHistograms.logDuration("ABRO.YBMA.OnStartWithNative.DI.Duration", durationMicros);
    }
}

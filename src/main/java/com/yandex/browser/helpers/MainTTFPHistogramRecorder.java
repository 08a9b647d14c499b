/*
 * Measures time to first paint of the main activity and reports it by launch kind (launcher or
 * VIEW intent) and by startup type (cold or warm). The constructor fixes the startup type from the
 * intent's is_cold extra and copies the tab count from the cold-start state. The first native
 * resume records whether the activator was active. recordTTFP then skips first runs after an
 * install or update and sentry resumes, computes the durations, and sends histograms plus "main"
 * reporter events.
 */
package com.yandex.browser.helpers;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.coldstart.ColdStartStateHolder;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.report.ReportManager;

import ru.yandex.mt.collections.Lists;

import yads.ExpiringProtectionModule;

public final class MainTTFPHistogramRecorder extends BaseTTFPHistogramRecorder
    implements ActivityPauseResumeWithNative, ActivityCreate
{

    public MainTTFPHistogramRecorder(YandexBrowserMainActivity activity, Activator activator, ActiveWebContents activewebcontents, BrowserLoadingController browserloadingcontroller, ColdStartStateHolder coldstartstateholder, ActivityCallbackDispatcher activitycallbackdispatcher)
    {
        super(activity, activewebcontents, browserloadingcontroller);
        mApplicationStartUptimeMs = -1L;
        mIsFirstResume = true;
        mActivity = activity;
        mActivator = activator;
        mIsFirstInstallOrUpdate = PackageEventHelper.isFirstInstallOrUpdate();
        // A missing intent, a missing extra or a throwing read all leave flag false, which gives
        // the warm type 2.
        boolean flag = false;
        Intent intent = activity.getIntent();
        if (intent != null)
        {
            // Malformed extras may throw while being unparcelled.
            try
            {
                flag = intent.getBooleanExtra("com.yandex.browser.is_cold", false);
            } catch (RuntimeException e)
            {
            }
        }
        mStartupType = flag ? 1L : 2L;
        mChildProcessWarmUpHistogramRecorder = new ExpiringProtectionModule(0, 0);
        // This tab count later splits cold histograms into Nonzero and Zero variants.
        mChildProcessWarmUpHistogramRecorder.tabsCount = coldstartstateholder.mColdStartState.mTabsCount;
        // Registration is what delivers the resume and pause callbacks.
        activitycallbackdispatcher.addListener(this);
    }

    public void onActivityPauseWithNative()
    {
    }

    public void onActivityResumeWithNative()
    {
        // Only the first resume after construction is sampled. Later resumes return at once, so
        // mWasResumedWithSentry keeps its first value.
        if (!mIsFirstResume)
        {
            return;
        } else
        {
            mIsFirstResume = false;
            mWasResumedWithSentry = mActivator.isActive();
            return;
        }
    }

    public void recordTTFP(long l, long l1, boolean flag)
    {
        if (mIsFirstInstallOrUpdate || mWasResumedWithSentry)
        {
            return;
        }
        Intent intent = mActivity.getIntent();
        if (intent == null)
        {
            return;
        }
        // While mApplicationStartUptimeMs holds -1, fromNothing is -1 and the FromNothing
        // histograms are skipped. Example: l = 1000, l1 = 1800 and an application start of 200
        // give fromNothing = 1600, and the next line turns l1 into 800.
        long fromNothing = mApplicationStartUptimeMs >= 0L ? l1 - mApplicationStartUptimeMs : -1L;
        // From here on, l1 holds the duration rather than the paint time.
        l1 -= l;
        if (DaggerKt.isLauncherIntent(intent))
        {
            Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.YBMA.Home.TTFP");
            // mStartupType is set only in the constructor, so it is always 1 or 2 here.
            if (mStartupType == 1L)
            {
                Lists.recordCustomTimesHistogramMilliseconds(1000, l1, "ABRO.YBMA.Home.TTFP.Cold", 1L, 20000L);
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("load duration", "cold ttfp by home", String.valueOf(l1));
                // For Home, any nonzero count, negative ones included, goes to Nonzero, and a zero
                // count records nothing. The Intent branch below tests for greater than zero and
                // records a Zero variant.
                if (mChildProcessWarmUpHistogramRecorder.tabsCount != 0)
                {
                    Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.YBMA.Home.TTFP.Cold.Tabs.Nonzero");
                }
                if (fromNothing >= 0L)
                {
                    // The time from application start goes to a custom histogram with the
                    // arguments 200, 1 and 20000.
                    Lists.recordCustomTimesHistogramMilliseconds(200, fromNothing, "ABRO.YBMA.Home.TTFPFromNothing", 1L, 20000L);
                }
            } else
            if (mStartupType == 2L)
            {
                Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.YBMA.Home.TTFP.Warm");
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("load duration", "warm ttfp by home", String.valueOf(l1));
                return;
            }
        } else
        if ("android.intent.action.VIEW".equals(intent.getAction()))
        {
            Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.YBMA.Intent.TTFP");
            if (mStartupType == 1L)
            {
                Lists.recordCustomTimesHistogramMilliseconds(1000, l1, "ABRO.YBMA.Intent.TTFP.Cold", 1L, 20000L);
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("load duration", "cold ttfp by intent", String.valueOf(l1));
                // Zero and negative counts both land in the Zero variant.
                if (mChildProcessWarmUpHistogramRecorder.tabsCount > 0)
                {
                    Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.YBMA.Intent.TTFP.Cold.Tabs.Nonzero");
                } else
                {
                    Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.YBMA.Intent.TTFP.Cold.Tabs.Zero");
                }
                if (fromNothing >= 0L)
                {
                    Lists.recordCustomTimesHistogramMilliseconds(200, fromNothing, "ABRO.YBMA.Intent.TTFPFromNothing", 1L, 20000L);
                }
            } else
            if (mStartupType == 2L)
            {
                Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.YBMA.Intent.TTFP.Warm");
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("load duration", "warm ttfp by intent", String.valueOf(l1));
                return;
            }
        }
    }

    public final Activity mActivity;
    public final Activator mActivator;
    public long mApplicationStartUptimeMs;
    public final ExpiringProtectionModule mChildProcessWarmUpHistogramRecorder;
    public final boolean mIsFirstInstallOrUpdate;
    public boolean mIsFirstResume;
    public final long mStartupType;
    public boolean mWasResumedWithSentry;
}

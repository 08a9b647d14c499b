/*
 * Reports how long it took until a page load started, for main-activity launches from the launcher
 * or from a VIEW intent, split into cold and warm starts. logPageLoadStarted picks histograms and
 * a "main" reporter event by intent kind and startup type. It skips first runs after an install or
 * update, and some bootstrap states. The base class reads the start extras from the intent.
 */
package com.yandex.browser.helpers;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.bootstrap.BrowserBootstrapState;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.report.ReportManager;

import ru.yandex.mt.collections.Lists;

public final class MainOpenPageRecorder extends OpenPageRecorder
    implements ActivityCreate
{

    public MainOpenPageRecorder(YandexBrowserMainActivity activity, BrowserBootstrapState browserbootstrapstate)
    {
        super(activity);
        mActivity = activity;
        mBrowserBootstrapState = browserbootstrapstate;
        // Read once at construction; while true, this instance reports nothing.
        mIsFirstInstallOrUpdate = PackageEventHelper.isFirstInstallOrUpdate();
    }

    /**
     * l is the startup type (1 cold, 2 warm) and l1 the measured time in milliseconds. Any other
     * type records only the base histogram for its intent kind.
     */
    public void logPageLoadStarted(long l, long l1)
    {
        // Returns when the browser is initialized but was not opened with a tab. For example,
        // mInitialized true with mIsBrowserOpenWithTab false returns here, while mInitialized
        // false passes whatever the tab flag is.
        if (mIsFirstInstallOrUpdate || mBrowserBootstrapState.mInitialized && !mBrowserBootstrapState.mIsBrowserOpenWithTab)
        {
            return;
        }
        Intent intent = mActivity.getIntent();
        if (intent == null)
        {
            return;
        }
        // Intents that are neither launcher intents nor VIEW actions record nothing.
        if (DaggerKt.isLauncherIntent(intent))
        {
            Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.TimeUntilPageLoadStarted.Home");
            if (l == 1L)
            {
                // Cold times also go to a custom histogram with the arguments 1000, 1 and 20000,
                // and to a "main" reporter event that carries the time as text, such as "1450".
                Lists.recordCustomTimesHistogramMilliseconds(1000, l1, "ABRO.TimeUntilPageLoadStarted.Home.Cold", 1L, 20000L);
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("load duration", "cold page load by home", String.valueOf(l1));
                return;
            }
            if (l == 2L)
            {
                // Warm times get a medium-times histogram and their own reporter event, with no
                // custom-range histogram.
                Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.TimeUntilPageLoadStarted.Home.Warm");
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("load duration", "warm page load by home", String.valueOf(l1));
                return;
            }
        } else
        if ("android.intent.action.VIEW".equals(intent.getAction()))
        {
            Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.TimeUntilPageLoadStarted.Intent");
            if (l == 1L)
            {
                // Same cold handling as the Home branch, under Intent names and the "by intent"
                // event.
                Lists.recordCustomTimesHistogramMilliseconds(1000, l1, "ABRO.TimeUntilPageLoadStarted.Intent.Cold", 1L, 20000L);
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("load duration", "cold page load by intent", String.valueOf(l1));
                return;
            }
            if (l == 2L)
            {
                Lists.deprecatedRecordMediumTimesHistogram(l1, "ABRO.TimeUntilPageLoadStarted.Intent.Warm");
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("load duration", "warm page load by intent", String.valueOf(l1));
                return;
            }
        }
    }

    public final Activity mActivity;
    public final BrowserBootstrapState mBrowserBootstrapState;
    public final boolean mIsFirstInstallOrUpdate;
}

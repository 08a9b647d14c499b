/*
 * Records a custom tab's TTFP measurement as histograms and a "load duration" event on the main
 * reporter, from start and finish times and a warm-up flag. The constructor only forwards its
 * three arguments to BaseTTFPHistogramRecorder.
 */
package com.yandex.browser.customtab;

import android.app.Activity;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.helpers.BaseTTFPHistogramRecorder;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.report.ReportManager;

import ru.yandex.mt.collections.Lists;

public final class CustomTabHistogramRecorder extends BaseTTFPHistogramRecorder implements ActivityCreate {
    @Override
    public final void recordTTFP(final long startTime, final long finishTime, final boolean needWarmup) {
        final long duration = finishTime - startTime;
        Lists.deprecatedRecordMediumTimesHistogram(duration, "ABRO.CustomTab.TTFP");
        if (needWarmup) {
            Lists.deprecatedRecordMediumTimesHistogram(duration, "ABRO.CustomTab.TTFPWarmedUp");
            final ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent("load duration", "warm ttfp custom tab", String.valueOf(duration));
        }
        else {
            Lists.recordCustomTimesHistogramMilliseconds(1000, duration, "ABRO.CustomTab.TTFPCold", 1L, 20000L);
            final ExperimentsWrapper sExperimentsWrapper2 = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent("load duration", "cold ttfp custom tab", String.valueOf(duration));
        }
    }

    public CustomTabHistogramRecorder(final Activity insideTTFPHistogramRecorder, final ActiveWebContents browserLoadingController, final BrowserLoadingController activeWebContents) {
        super(insideTTFPHistogramRecorder, browserLoadingController, activeWebContents);
    }
}

/*
 * Records how long a custom tab took to start loading a page. Every call adds durationMs to the
 * general medium-times histogram. startType 1 (cold) adds a custom histogram bounded 1 to 20000
 * ms, and 2 (warm) adds a medium-times one; each also logs a "main" reporter event with the
 * duration as a string.
 */
package com.yandex.browser.helpers;

import android.app.Activity;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

import ru.yandex.mt.collections.Lists;

public final class CustomTabOpenPageRecorder extends OpenPageRecorder implements ActivityCreate {
    public CustomTabOpenPageRecorder(Activity activity) {
        super(activity);
    }

    @Override
    public final void logPageLoadStarted(long startType, long durationMs) {
        Lists.deprecatedRecordMediumTimesHistogram(durationMs, "ABRO.TimeUntilPageLoadStarted.CustomTab");
        // Any other startType records only the general histogram and logs no event.
        if (startType == 1) {
            Lists.recordCustomTimesHistogramMilliseconds(1000, durationMs, "ABRO.TimeUntilPageLoadStarted.CustomTab.Cold", 1L, 20000L);
            ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            // The event value is the decimal duration; for example, 1234 ms is logged as "1234".
            ReportManager.getReporter("main")
                    .logEvent("load duration", "cold page load in custom tab", String.valueOf(durationMs));
        } else if (startType == 2) {
            Lists.deprecatedRecordMediumTimesHistogram(durationMs, "ABRO.TimeUntilPageLoadStarted.CustomTab.Warm");
            ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main")
                    .logEvent("load duration", "warm page load in custom tab", String.valueOf(durationMs));
        }
    }
}

/*
 * Measures the time from process start to the first frame drawn, as reported by
 * FrameDrawTimeDispatcher. It takes the draw timestamp from the dispatcher instead of reading the
 * clock. It builds the interval, runs the Runnable held in mContentType, then writes an uptime
 * event whose name depends on how the browser was opened. Only for an ordinary open, with neither
 * the suggest flag nor the tab flag set, does it also post a draw report to the mobile velocity
 * index reporter.
 */
package com.yandex.browser.perfmon;

import android.app.Activity;

import com.yandex.browser.YazekaApplication;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.bootstrap.BrowserBootstrapState;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;
import com.yandex.browser.report.mvi.ActivityDrawReportTask;
import com.yandex.browser.report.mvi.MobileVelocityIndexReporterImpl;
import com.yandex.pay.base.api.YPay;

public final class StartPerformanceMetrics$OnDrawListener extends StartEventHolder implements FrameDrawTimeDispatcher.FirstFrameOnDrawListener {
    public final StartPerformanceMetrics mMetrics;

    public StartPerformanceMetrics$OnDrawListener(StartPerformanceMetrics startPerformanceMetrics, Runnable metricsRunnable) {
        super(metricsRunnable);
        this.mMetrics = startPerformanceMetrics;
    }

    public final void firstFrameOnDraw(EventTimestamp eventTimestamp) {
        StartPerformanceMetrics startPerformanceMetrics = this.mMetrics;
        BrowserBootstrapState browserBootstrapState = startPerformanceMetrics.mBrowserBootstrapState;
        // As in the process-started listener, an existing interval in mContent is kept rather than
        // replaced.
        if (((EventInterval) this.mContent) == null) {
            EventTimestamp processStartTimestamp = YazekaApplication.getProcessStartTimestamp();
            this.mContent = new EventInterval(processStartTimestamp, eventTimestamp);
        }
        ((Runnable) this.mContentType).run();
        EventInterval eventInterval2 = (EventInterval) this.mContent;
        if (eventInterval2 != null) {
            String str = "ABRO.SentryFirstFrameOnDrawFromNothing";
            // The suggest flag takes precedence over the tab flag. If both are true, the active
            // omnibox name is used, giving "ABRO.ActiveOmniboxFirstFrameOnDrawFromNothing.Uptime".
            // If neither is true, the Sentry name is kept.
            if (browserBootstrapState.mIsBrowserOpenInSuggest) {
                str = "ABRO.ActiveOmniboxFirstFrameOnDrawFromNothing";
            } else if (browserBootstrapState.mIsBrowserOpenWithTab) {
                str = "ABRO.InactiveOmniboxFirstFrameOnDrawFromNothing";
            }
            this.mMetrics.mEventWriter.writeEvent(eventInterval2, str.concat(".Uptime"));
            if (!browserBootstrapState.mIsBrowserOpenInSuggest && !browserBootstrapState.mIsBrowserOpenWithTab) {
                // The report uses the end of the interval, the uptime of the first draw, rather
                // than its duration.
                long j = eventInterval2.end.uptimeMillis;
                MobileVelocityIndexReporterImpl mobileVelocityIndexReporterImpl = (MobileVelocityIndexReporterImpl) startPerformanceMetrics.mMobileVelocityIndexReporter.value;
                // The Optional may hold null, in which case no report is posted.
                if (mobileVelocityIndexReporterImpl != null) {
                    Activity activity = startPerformanceMetrics.mActivity;
                    YPay.runOnUiThread(new ActivityDrawReportTask(mobileVelocityIndexReporterImpl, activity, j, 0), 6);
                }
            }
        }
    }
}

/*
 * A supplier whose result depends on classId and is built again on every get call. Id 0 picks the
 * first string while power saving mode is on and the second otherwise, so a histogram name taken
 * from it can change between measurements. Id 1 builds a new frame probe from the captured
 * histogram proxy and both strings. Any other id builds a domains-list popup reporter from the
 * reporter the popups currently hold.
 */
package com.yandex.browser.cpuusage;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.AnimationPerformanceMonitor$FrameProbe;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.report.reporter.YtpReporter;
import com.yandex.browser.report.reporter.YtpReporter$DomainsListPopupReporter;
import com.yandex.browser.ytp.ui.YtpPopups$ReportingClientWrapper;

import java.util.function.Supplier;

public final class RecorderBundle$$ExternalSyntheticLambda0 implements Supplier {
    public final int classId;
    public final Object captured;
    public final String first;
    public final String second;

    public RecorderBundle$$ExternalSyntheticLambda0(int i, Object obj, String str, String str2) {
        this.classId = i;
        this.captured = obj;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return ((PowerSavingModeController) this.captured).isEnabled() ? this.first : this.second;
            case 1:
                return new AnimationPerformanceMonitor$FrameProbe((RecordHistogramProxyImpl) this.captured, this.first, this.second);
            default:
                YtpPopups$ReportingClientWrapper target = (YtpPopups$ReportingClientWrapper) this.captured;
                YtpReporter reporter = (YtpReporter) target.mPopups.mReporter.get();
                return new YtpReporter$DomainsListPopupReporter(reporter, this.first, this.second);
        }
    }
}

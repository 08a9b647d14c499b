/*
 * Provides only the warm-up WebView switch: isReporterEnabled reads it from the ReportingFeature
 * passed in. The class declares no report methods, so it relies on AbstractReporter.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class WarmUpWebViewReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getWarmUpWebViewReporting();
    }

    public WarmUpWebViewReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}

package com.yandex.browser.jetweb;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportManager;

/**
 * The vertical zero-page prerender's metrica events. Moved, body unchanged, out of
 * com.google.mlkit.common.internal.MergedHelpers.logEvent, beside its callers.
 */
public final class VerticalsZeroPagePrerender$EventLogger {
    private VerticalsZeroPagePrerender$EventLogger() {
    }

    public static void logEvent(String screenName) {
        VizorFeature feature = Features.VERTICALS_PRERENDER;
        feature.getClass();
        // Logs only when the flag is set. Without the parameter, the default false suppresses the
        // event.
        if (ConfigCore.getParam_gJ3kvFI(feature, "log_to_metrica", false)) {
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent(screenName);
        }
    }
}

package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import com.yandex.android.log.LogsProvider;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.experiments.ExperimentsManager$$ExternalSyntheticLambda0;

/**
 * Sends ad zero suggest errors to the redirect log under the "ssdk" service name.
 */
public final class AdsInZeroSuggestReporter {
    public final LogsProvider metricaReporter;
    public final RedirLogReporterWrapper redirLogReporter;

    public AdsInZeroSuggestReporter(LogsProvider metricaReportController, RedirLogReporterWrapper redirLogReporter) {
        this.metricaReporter = metricaReportController;
        this.redirLogReporter = redirLogReporter;
    }

    public final void logServiceError(Exception error, String source, String description) {
        // The error is wrapped in a lambda, so it is passed on rather than formatted here.
        ExperimentsManager$$ExternalSyntheticLambda0 errorLambda = new ExperimentsManager$$ExternalSyntheticLambda0(4, error);
        // Throws on a null wrapper; the log call itself is static.
        this.redirLogReporter.getClass();
        RedirLogReporter.logServiceError("ssdk", source, description, null, errorLambda);
    }
}

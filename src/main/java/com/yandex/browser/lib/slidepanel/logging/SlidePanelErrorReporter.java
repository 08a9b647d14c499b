/*
 * Reports slide-panel errors to the realtime redir log under the "slidepanel" service, with no
 * version or other shared state. Each method wraps message, error and context in an
 * AliceWebErrorReporterConsumer and calls RedirLogReporter.logServiceError. reportError passes 1
 * as the first constructor argument and uses the event slidepanel_error. reportTransportError
 * passes 2 and uses slidepanel_transport_error.
 */
package com.yandex.browser.lib.slidepanel.logging;

import com.yandex.browser.lib.alice.web.reporter.AliceWebErrorReporterConsumer;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

import java.util.Map;

public final class SlidePanelErrorReporter implements ErrorReporter {
    public final RedirLogReporterWrapper redirLogReporter;

    public SlidePanelErrorReporter(RedirLogReporterWrapper redirLogReporter) {
        this.redirLogReporter = redirLogReporter;
    }

    @Override // com.yandex.browser.lib.slidepanel.logging.ErrorReporter
    public final void reportError(String url, Map<String, String> context, Throwable error, String message) {
        AliceWebErrorReporterConsumer errorDetails = new AliceWebErrorReporterConsumer(1, message, error, context);
        RedirLogReporterWrapper redirLogReporterWrapper = this.redirLogReporter;
        // The logging call is static, so this getClass call only makes a null wrapper fail with
        // NullPointerException before logging.
        redirLogReporterWrapper.getClass();
        RedirLogReporter.logServiceError("slidepanel", "slidepanel_error", url, null, errorDetails);
    }

    @Override // com.yandex.browser.lib.slidepanel.logging.ErrorReporter
    public final void reportTransportError(String url, Map<String, String> context, Throwable error, String message) {
        AliceWebErrorReporterConsumer errorDetails = new AliceWebErrorReporterConsumer(2, message, error, context);
        RedirLogReporterWrapper redirLogReporterWrapper = this.redirLogReporter;
        redirLogReporterWrapper.getClass();
        RedirLogReporter.logServiceError("slidepanel", "slidepanel_transport_error", url, null, errorDetails);
    }
}

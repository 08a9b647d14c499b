/*
 * Sends slide-panel errors to the realtime redir log under the "ecom" service, tagging each report
 * with the orchestrator version when one is held. Both methods read the optional
 * OrchestratorVersionHolder at call time, pack error, message, context and version into one
 * details object, and pass it to RedirLogReporter.logServiceError. The two methods differ only in
 * the event name, ecom_error versus ecom_transport_error.
 */
package com.yandex.browser.lib.slidepanel.logging;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.slidepanel.orchestrator.OrchestratorVersionHolder;
import com.yandex.browser.net.YandexCookieAwareDispatcher$$ExternalSyntheticLambda0;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.yatagan.Optional;

import java.util.Map;
import java.util.Objects;

public final class EcomErrorReporter implements ErrorReporter {
    public final RedirLogReporterWrapper redirLogReporter;
    /**
     * May be empty; when it is, or when the holder's version was never set, the report carries a
     * null version.
     */
    public final Optional<OrchestratorVersionHolder> orchestratorVersionHolder;

    public EcomErrorReporter(RedirLogReporterWrapper redirLogReporter, Optional<OrchestratorVersionHolder> orchestratorVersionHolder) {
        this.redirLogReporter = redirLogReporter;
        this.orchestratorVersionHolder = orchestratorVersionHolder;
    }

    @Override // com.yandex.browser.lib.slidepanel.logging.ErrorReporter
    public final void reportError(String url, Map<String, String> context, Throwable error, String message) {
        String version;
        if (!DBUtilApp.assertsAreIgnored()) {
            Objects.toString(context);
        }
        // The version is read on every call, so a version set after construction still reaches
        // later reports.
        OrchestratorVersionHolder orchestratorVersionHolder = this.orchestratorVersionHolder.value;
        if (orchestratorVersionHolder != null) {
            version = orchestratorVersionHolder.version;
        } else {
            version = null;
        }
        RedirLogReporterWrapper redirLogReporterWrapper = this.redirLogReporter;
        YandexCookieAwareDispatcher$$ExternalSyntheticLambda0 errorDetails = new YandexCookieAwareDispatcher$$ExternalSyntheticLambda0(error, message, context, version, 2);
        // The logging call below is static and never touches the wrapper, so this getClass call
        // makes a null wrapper fail with NullPointerException before anything is logged.
        redirLogReporterWrapper.getClass();
        RedirLogReporter.logServiceError("ecom", "ecom_error", url, null, errorDetails);
    }

    @Override // com.yandex.browser.lib.slidepanel.logging.ErrorReporter
    public final void reportTransportError(String url, Map<String, String> context, Throwable error, String message) {
        String version;
        // Same version lookup as reportError; only the event name passed below differs.
        OrchestratorVersionHolder orchestratorVersionHolder = this.orchestratorVersionHolder.value;
        if (orchestratorVersionHolder != null) {
            version = orchestratorVersionHolder.version;
        } else {
            version = null;
        }
        RedirLogReporterWrapper redirLogReporterWrapper = this.redirLogReporter;
        YandexCookieAwareDispatcher$$ExternalSyntheticLambda0 errorDetails = new YandexCookieAwareDispatcher$$ExternalSyntheticLambda0(error, message, context, version, 2);
        redirLogReporterWrapper.getClass();
        RedirLogReporter.logServiceError("ecom", "ecom_transport_error", url, null, errorDetails);
    }
}

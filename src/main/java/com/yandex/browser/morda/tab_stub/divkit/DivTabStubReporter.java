/*
 * Reports a failed account fetch as a service error in the "portal_auth" category. It builds a
 * message from the exception's text and passes the exception, wrapped in a stacktrace setter built
 * with 8, to the static logServiceError.
 */
package com.yandex.browser.morda.tab_stub.divkit;

import com.yandex.browser.dfm.DownloadLanguageBundleScheduler$StacktraceSetter;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

public final class DivTabStubReporter {

    public final RedirLogReporterWrapper redirLogReporterWrapper;

    public DivTabStubReporter(RedirLogReporterWrapper redirLogReporterWrapper) {
        this.redirLogReporterWrapper = redirLogReporterWrapper;
    }

    public void reportPassportAccountFetchFailure(Throwable exception) {
        // If getMessage() returns null, concatenation yields the text "null" after the prefix.
        String errorMessage = "Passport account fetch failed: " + exception.getMessage();

        DownloadLanguageBundleScheduler$StacktraceSetter action = new DownloadLanguageBundleScheduler$StacktraceSetter(exception, 8);
        // Evaluated only for its null check: a null wrapper throws NullPointerException before
        // anything is logged.
        redirLogReporterWrapper.getClass();
        RedirLogReporter.logServiceError(
                "portal_auth",
                "portal_auth_account_error",
                errorMessage,
                null,
                action
        );
    }

}

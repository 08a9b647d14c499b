/*
 * Keeps the RedirLogReporterWrapper passed to its constructor in a final field and declares no
 * methods.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

public final class TranslatorErrorReporter {
    public final RedirLogReporterWrapper redirLogReporter;

    public TranslatorErrorReporter(RedirLogReporterWrapper redirLogReporterWrapper) {
        redirLogReporter = redirLogReporterWrapper;
    }
}

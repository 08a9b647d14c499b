/*
 * Holds the redirect log reporter wrapper given at construction and defines no methods of its own.
 */
package ru.yandex.searchplugin.morda.div;

import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

public final class MissingCardReporter {
    public final RedirLogReporterWrapper redirLogReporter;

    public MissingCardReporter(final RedirLogReporterWrapper redirLogReporter) {
        this.redirLogReporter = redirLogReporter;
    }
}

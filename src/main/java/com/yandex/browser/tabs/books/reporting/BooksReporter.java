/*
 * Keeps resume timestamps for the library and the reader, plus an injected vocalizer reporter. It
 * also gives static access to the "main" metrics reporter, which is used to log book reader
 * technical errors.
 */
package com.yandex.browser.tabs.books.reporting;

import androidx.pdf.content.SelectionBoundary;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

public final class BooksReporter {
    public long libraryResumedTimestamp;
    public long readerResumedTimestamp;
    public final SelectionBoundary vocalizerReporter;

    public BooksReporter(SelectionBoundary vocalizerReporter) {
        this.vocalizerReporter = vocalizerReporter;
    }

    public static AbstractReporter getReporter() {
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        return ReportManager.getReporter("main");
    }

    public static void reportTechnicalError(String str) {
        // A new Throwable goes with the error so the log carries the caller's stack trace, with
        // str as the message.
        getReporter().logError("bookreader technical error", str, new Throwable());
    }
}

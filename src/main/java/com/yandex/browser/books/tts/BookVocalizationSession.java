package com.yandex.browser.books.tts;

import android.os.SystemClock;

import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.tabs.books.reporting.BooksReporter;
import com.yandex.report.AbstractReporter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import yads.AudioFocusListener;

/**
 * One vocalization session (the book-session role of ru.yandex.mt.async.Debouncer, moved here with
 * its constructor unchanged): handler holds the book name and delay the uptime at the start.
 */
public final class BookVocalizationSession {
    public final Object handler;
    public Object runnable;
    public long delay;

    public BookVocalizationSession(DivErrorsReporterImpl divErrorsReporterImpl, BookVocalizerState$Playing bookVocalizerState$Playing) {
        this.runnable = divErrorsReporterImpl;
        this.delay = SystemClock.uptimeMillis();
        // handler must be assigned before params[0] reads it.
        Pair[] params = new Pair[3];
        this.handler = ZoomUtilsApp.reportName(bookVocalizerState$Playing.book);
        BookVocalizerMetadata bookVocalizerMetadata = bookVocalizerState$Playing.metadata;
        BooksReporter booksReporter = (BooksReporter) ((AudioFocusListener) divErrorsReporterImpl.contextName).booksReporter;
        String voice = bookVocalizerMetadata.voice.name();
        String speed = PlayerUtils.speedName(bookVocalizerMetadata.speed);
        booksReporter.getClass();
        AbstractReporter reporter = BooksReporter.getReporter();
        params[0] = new Pair("book name", this.handler);
        params[1] = new Pair("voice", voice);
        params[2] = new Pair("speed", speed);
        reporter.logEvent("bookreader vocalization started", MapsKt.mapOf(params));
    }
}

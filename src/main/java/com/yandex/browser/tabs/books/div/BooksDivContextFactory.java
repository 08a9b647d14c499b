/*
 * Bundles the application, action handler, logger, a lazily supplied image manager and an optional
 * error-reporter factory into public final fields, set once by the constructor; it does no work of
 * its own.
 */
package com.yandex.browser.tabs.books.div;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class BooksDivContextFactory {
    public final BooksDivActionHandler actionHandler;
    public final Application application;
    public final BooksDivLogger booksDivLogger;
    /**
     * Raw Optional: the factory may be absent, so readers must check before using it.
     */
    public final Optional divErrorsReporterFactory;
    public final Lazy imageManager;

    public BooksDivContextFactory(Application application, Lazy imageManager, BooksDivActionHandler actionHandler, BooksDivLogger booksDivLogger, Optional divErrorsReporterFactory) {
        this.application = application;
        this.imageManager = imageManager;
        this.actionHandler = actionHandler;
        this.booksDivLogger = booksDivLogger;
        this.divErrorsReporterFactory = divErrorsReporterFactory;
    }
}

/*
 * Holds the dependencies for building books div contexts: the application, an image provider, the
 * action handler, the logger and an optional errors reporter factory. Each is stored unchanged
 * from the constructor in a public final field.
 */
package com.yandex.browser.tabs.books.div;

import android.app.Application;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.yatagan.Optional;

public final class BooksDivContextFactory {
    public final BooksDivActionHandler actionHandler;
    public final Application application;
    public final BooksDivLogger booksDivLogger;
    /**
     * Yatagan Optional, so the errors reporter factory may be absent, and users must check for it
     * before reading it.
     */
    public final Optional divErrorsReporterFactory;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManager;

    public BooksDivContextFactory(Application application, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManager, BooksDivActionHandler actionHandler, BooksDivLogger booksDivLogger, Optional divErrorsReporterFactory) {
        this.application = application;
        this.imageManager = imageManager;
        this.actionHandler = actionHandler;
        this.booksDivLogger = booksDivLogger;
        this.divErrorsReporterFactory = divErrorsReporterFactory;
    }
}

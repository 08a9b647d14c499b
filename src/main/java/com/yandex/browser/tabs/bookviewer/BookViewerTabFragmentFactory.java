/*
 * Holds the two things a book viewer tab fragment needs, a provider stored as controller and the
 * books library bridge. It has no behaviour of its own.
 */
package com.yandex.browser.tabs.bookviewer;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.tabs.books.BooksLibBridge;

public final class BookViewerTabFragmentFactory {

    public final BooksLibBridge booksLib;
    public final Yatagan$PilotServiceComponent$ProviderImpl controller;

    public BookViewerTabFragmentFactory(Yatagan$PilotServiceComponent$ProviderImpl provider, BooksLibBridge booksLib) {
        this.controller = provider;
        this.booksLib = booksLib;
    }

}

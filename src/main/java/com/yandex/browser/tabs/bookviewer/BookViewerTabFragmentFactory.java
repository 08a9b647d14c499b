/*
 * Holds the books library bridge and a lazily provided controller that book viewer tab fragments
 * are built from.
 */
package com.yandex.browser.tabs.bookviewer;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.books.BooksLibBridge;

public final class BookViewerTabFragmentFactory {

    public final BooksLibBridge booksLib;
    public final Lazy controller;

    public BookViewerTabFragmentFactory(Lazy provider, BooksLibBridge booksLib) {
        this.controller = provider;
        this.booksLib = booksLib;
    }

}

/*
 * Opens a downloaded file in the books reader when the books library recognizes it as a book,
 * launching the reader activity in a new task from the application context. For any other file it
 * returns false and starts nothing.
 */
package com.yandex.browser.download.manager.ui.internal;

import android.app.Application;

import com.yandex.browser.tabs.books.BooksLibBridge;
import com.yandex.browser.tabs.books.BooksUrlHelper;
import com.yandex.browser.utils.DaggerKt;

public final class BookDownloadFileOpener implements DownloadFileOpener {
    public final Application application;
    public final BooksLibBridge booksLib;

    public BookDownloadFileOpener(final Application application, final BooksLibBridge booksLib) {
        this.application = application;
        this.booksLib = booksLib;
    }

    @Override
    public boolean openFile(final String filePath, final String mimeType) {
        // Both the path and the MIME type go to the library, so the book check can succeed even
        // when the MIME type alone is generic.
        if (booksLib.isBook(filePath, mimeType)) {
            DaggerKt.tryStartActivityNewTask(
                    application,
                    BooksUrlHelper.makeIntent(application, "download manager", null, filePath)
            );
            // Returns true as soon as the launch is attempted, because the result of
            // tryStartActivityNewTask is ignored.
            return true;
        } else {
            return false;
        }
    }
}

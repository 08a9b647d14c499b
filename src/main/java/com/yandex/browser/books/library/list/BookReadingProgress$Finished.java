/*
 * Single shared instance of the finished case of BookReadingProgress.
 */
package com.yandex.browser.books.library.list;

public final class BookReadingProgress$Finished extends BookReadingProgress {
    public static final BookReadingProgress$Finished INSTANCE = new BookReadingProgress$Finished();
}

/*
 * Single shared instance of the never-started case of BookReadingProgress, with no fields of its
 * own.
 */
package com.yandex.browser.books.library.list;

public final class BookReadingProgress$NeverStarted extends BookReadingProgress {
    public static final BookReadingProgress$NeverStarted INSTANCE = new BookReadingProgress$NeverStarted();
}

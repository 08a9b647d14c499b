package com.yandex.browser.books.library.list;

/**
 * How far a library book has been read: never started (BookReadingProgress$NeverStarted), in
 * progress (BookReadingProgress$Reading) or finished (BookReadingProgress$Finished).
 */
public abstract class BookReadingProgress {
}

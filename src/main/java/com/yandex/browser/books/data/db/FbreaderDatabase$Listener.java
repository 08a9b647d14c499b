/*
 * Callback interface with a single method that receives a Book.
 */
package com.yandex.browser.books.data.db;

import org.zenvovel.book.Book;

public interface FbreaderDatabase$Listener {
    void onBeforeGlobalBookSet(Book book);
}

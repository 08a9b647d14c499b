/*
 * Holds a nullable last book id and an observer list. It has no methods, so callers read and
 * notify these fields directly.
 */
package com.yandex.browser.tabs.books;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class BookReaderStateDispatcher {
    public Long lastBookId;
    public final SingleIteratorObserverList observers = new SingleIteratorObserverList();
}

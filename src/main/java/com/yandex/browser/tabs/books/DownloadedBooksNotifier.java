/*
 * Owns one observer list, exposed as a public field for callers to use directly.
 */
package com.yandex.browser.tabs.books;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class DownloadedBooksNotifier {
    public final SingleIteratorObserverList observers = new SingleIteratorObserverList();
}

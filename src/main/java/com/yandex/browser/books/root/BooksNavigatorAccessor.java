/*
 * Holds one public, mutable BooksRootFragment reference that callers set and read directly.
 */
package com.yandex.browser.books.root;

public final class BooksNavigatorAccessor {
    public BooksRootFragment navigator;
}

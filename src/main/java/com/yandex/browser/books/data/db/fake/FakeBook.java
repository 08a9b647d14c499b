/*
 * Plain holder that pairs a LibraryBook with an asset file name and a starting FixedPosition; the
 * constructor only stores its arguments in final fields.
 */
package com.yandex.browser.books.data.db.fake;

import com.yandex.browser.books.library.list.LibraryBook;

import org.zenvovel.text.FixedPosition;

public final class FakeBook {
    public final String assetFilename;
    public final LibraryBook libraryBook;
    public final FixedPosition startPosition;

    public FakeBook(LibraryBook libraryBook, String assetFilename, FixedPosition startPosition) {
        this.libraryBook = libraryBook;
        this.assetFilename = assetFilename;
        this.startPosition = startPosition;
    }
}

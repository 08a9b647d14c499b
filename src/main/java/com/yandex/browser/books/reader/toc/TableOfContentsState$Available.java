/*
 * Data-less state with a single shared INSTANCE, so it can be compared by identity.
 */
package com.yandex.browser.books.reader.toc;

public final class TableOfContentsState$Available extends TableOfContentsState {

    public static final TableOfContentsState$Available INSTANCE = new TableOfContentsState$Available();
}

/*
 * Data-less state with one shared INSTANCE, distinguished from Available only by its type.
 */
package com.yandex.browser.books.reader.toc;

public final class TableOfContentsState$Unavailable extends TableOfContentsState {

    public static final TableOfContentsState$Unavailable INSTANCE = new TableOfContentsState$Unavailable();
}

/*
 * The only state variant that carries content, the TableOfContentsData passed in at construction.
 */
package com.yandex.browser.books.reader.toc;

public final class TableOfContentsState$Shown extends TableOfContentsState {
    public final TableOfContentsData data;

    public TableOfContentsState$Shown(TableOfContentsData data) {
        this.data = data;
    }
}

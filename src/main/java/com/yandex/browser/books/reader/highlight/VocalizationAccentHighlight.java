/*
 * Highlights one book section's range with order 1, so compareTo ranks it before any order-0
 * vocalization highlight.
 */
package com.yandex.browser.books.reader.highlight;

import com.yandex.browser.books.data.content.BookSection;

public final class VocalizationAccentHighlight extends VocalizationHighlight {
    public final int order;

    public VocalizationAccentHighlight(BookSection paragraph) {
        super(paragraph.from, paragraph.to);
        order = 1;
    }

    @Override
    public int getOrder() {
        return order;
    }
}

/*
 * Grid span rules for a three-column list: headers and trailing rows fill a whole row, items take
 * one cell.
 */
package com.yandex.browser.books.library.list.view;

import androidx.recyclerview.widget.GridLayoutManager;

public final class VarySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public int headersCount;
    public int itemsCount;
    public final int spanCount = 3;

    public VarySpanSizeLookup() {}

    @Override
    public int getSpanSize(int position) {
        // For example, with 2 headers and 5 items, positions 0–1 and 7 onward span 3 and positions
        // 2–6 span 1.
        if (position < headersCount || position >= headersCount + itemsCount) {
            return spanCount;
        }
        return 1;
    }
}

/*
 * Base for reading-aloud highlights that differ only by a numeric order. Both background and
 * outline are fixed at -1, so subclasses can vary only order, range and foreground.
 */
package com.yandex.browser.books.reader.highlight;

import org.zenvovel.text.Position;
import org.zenvovel.text.view.Highlighting;
import org.zenvovel.text.view.SimpleHighlighting;

public abstract class VocalizationHighlight extends SimpleHighlighting {

    public VocalizationHighlight(Position start, Position end) {
        super(start, end);
    }

    public abstract int getOrder();

    @Override
    public final int compareTo(Highlighting rhs) {
        if (rhs instanceof VocalizationHighlight) {
            final VocalizationHighlight horder = (VocalizationHighlight) rhs;
            if (horder.getOrder() != getOrder()) {
                // A higher order ranks earlier: this order 0 against rhs order 1 gives 1 - 0 = 1,
                // placing this after rhs. Equal orders and non-vocalization highlights fall
                // through to the parent comparison.
                return horder.getOrder() - getOrder();
            }
        }
        return super.compareTo(rhs);
    }

    @Override
    public final long getBackgroundColor() {
        return -1L;
    }

    @Override
    public final long getOutlineColor() {
        return -1L;
    }
}

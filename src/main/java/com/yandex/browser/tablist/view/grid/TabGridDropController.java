/*
 * Holds the dragged and target holders, with helpers for a holder's centre from its global visible
 * rect and the squared distance between two points.
 */
package com.yandex.browser.tablist.view.grid;

import android.graphics.Rect;

import kotlin.Pair;

public final class TabGridDropController {
    public TabGridViewHolder dropTargetHolder;
    public TabGridViewHolder sourceHolder;

    public static Pair center(TabGridViewHolder tabHolder) {
        Rect rect = new Rect();
        tabHolder.itemView.getGlobalVisibleRect(rect);
        return new Pair(Integer.valueOf(rect.centerX()), Integer.valueOf(rect.centerY()));
    }

    public static int distSquared(Pair pair, Pair other) {
        int dx = ((Number) pair.getFirst()).intValue() - ((Number) other.getFirst()).intValue();
        int dy = ((Number) pair.getSecond()).intValue() - ((Number) other.getSecond()).intValue();
        // Squared distance avoids a square root; (10, 20) and (13, 24) give 9 + 16 = 25.
        return (dx * dx) + (dy * dy);
    }
}

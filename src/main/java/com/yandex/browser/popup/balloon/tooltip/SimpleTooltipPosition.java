package com.yandex.browser.popup.balloon.tooltip;

import android.graphics.Rect;
import android.view.View;

import com.yandex.browser.popup.balloon.Balloon$Position;

/**
 * Where a SimpleTooltip points: its anchor's global visible bounds, moved by the tooltip's vertical
 * offset, with the arrow centered (offset 1) and gravity 0.
 */
public final class SimpleTooltipPosition implements Balloon$Position {
    public final SimpleTooltip tooltip;
    public final Rect rect = new Rect();

    public SimpleTooltipPosition(SimpleTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public int getArrowOffset() {
        return 1;
    }

    @Override
    public int getGravity() {
        return 0;
    }

    /**
     * The same Rect is filled and returned on every call, so a caller keeping it will see later
     * calls overwrite it.
     */
    @Override
    public Rect getTarget() {
        View anchor = tooltip.anchor;
        anchor.getGlobalVisibleRect(rect);
        // A negative offset moves the bounds up.
        rect.offset(0, tooltip.verticalOffset);
        return rect;
    }
}

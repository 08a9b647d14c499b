/*
 * Clips a view to a rounded rectangle that is rounded on the top, the bottom, every corner or
 * none, as roundMode selects. An unrounded side is hidden by stretching the rectangle past that
 * view edge by the radius. roundMode is public and mutable, so a caller can switch the mode on an
 * existing instance and then invalidate the outline.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.decorations;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.NoWhenBranchMatchedException;

public final class RoundOutlineProvider extends ViewOutlineProvider {

    static final int CORNER_TOP = 1;
    static final int CORNER_BOTTOM = 2;
    static final int CORNER_ALL = 3;
    static final int CORNER_NONE = 4;

    public int roundMode;
    public final float outlineRadius;

    public RoundOutlineProvider(int roundMode, float cornerRadiusPx) {
        this.outlineRadius = cornerRadiusPx;
        this.roundMode = roundMode;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setAlpha(0);
        // CORNER_NONE zeroes the radius, so its paddings are zero too and the outline is a plain
        // rectangle matching the view.
        final float radius = roundMode == CORNER_NONE ? 0 : outlineRadius;
        // The side without rounding is pushed outside the view, hiding its corners
        final int topPadding;
        final int bottomPadding;
        // Example: CORNER_TOP with radius 12 and height 40 gives a rectangle from 0 to 52, so the
        // bottom corners lie off the view.
        switch (roundMode) {
            case CORNER_TOP:
                topPadding = 0;
                bottomPadding = (int) radius;
                break;
            case CORNER_BOTTOM:
                topPadding = (int) radius;
                bottomPadding = 0;
                break;
            case CORNER_ALL:
                topPadding = 0;
                bottomPadding = 0;
                break;
            case CORNER_NONE:
                topPadding = (int) radius;
                bottomPadding = (int) radius;
                break;
            default:
                // Any other mode value throws.
                throw new NoWhenBranchMatchedException();
        }
        final int top = -topPadding;
        final int left = 0;
        final int right = view.getWidth();
        final int bottom = view.getHeight() + bottomPadding;
        outline.setRoundRect(left, top, right, bottom, radius);
    }
}

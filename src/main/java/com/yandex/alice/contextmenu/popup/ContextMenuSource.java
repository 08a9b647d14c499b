package com.yandex.alice.contextmenu.popup;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Where a context menu popup opens: name is the anchor view, defaultValue the view that holds
 * the window's content. Subclasses turn the popup's size into offsets and pick the gravity.
 */
public abstract class ContextMenuSource {
    public final Object name;
    public final Object defaultValue;

    public ContextMenuSource(final int type, final Object name, final Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The anchor's bounds in the coordinates of the holding view. */
    public Rect getRect() {
        final View anchor = (View) this.name;
        final Rect rect = new Rect();
        anchor.getDrawingRect(rect);
        ((ViewGroup) this.defaultValue).offsetDescendantRectToMyCoords(anchor, rect);
        return rect;
    }

    public abstract int xOffset(int contentWidth);

    public abstract int yOffset(int contentHeight);

    public abstract int getGravity();
}

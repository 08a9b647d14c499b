/*
 * An AppCompat image view that refuses every request to scroll a rectangle of itself onto the
 * screen by always returning false.
 */
package com.yandex.div.legacy.widget.menu;

import android.content.Context;
import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatImageView;

public final class NonScrollImageView extends AppCompatImageView {
    @Override
    public final boolean requestRectangleOnScreen(Rect rect, boolean z) {
        return false;
    }

    public NonScrollImageView(Context context) {
        super(context);
    }
}

package com.yandex.browser.tablist.view;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * The tinted part of a tab list item's background and the padding its background draws around the
 * content. A background without a shape to tint gets a plain shape in its place.
 */
public final class TabListBackgroundHelper {
    public final Rect mPadding = new Rect();
    public final GradientDrawable mShape;

    public TabListBackgroundHelper(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.getPadding(mPadding);
        }
        GradientDrawable shape = findShape(background);
        if (shape == null) {
            shape = new GradientDrawable();
            view.setBackground(shape);
        }
        // Mutated so that tinting one item does not tint the others sharing the drawable.
        mShape = (GradientDrawable) shape.mutate();
    }

    private static GradientDrawable findShape(Drawable drawable) {
        if (drawable instanceof GradientDrawable) {
            return (GradientDrawable) drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                GradientDrawable shape = findShape(layers.getDrawable(i));
                if (shape != null) {
                    return shape;
                }
            }
        }
        return null;
    }
}

/*
 * Placeholder drawable whose wrapped content can be replaced later while it reports its own
 * intrinsic size. It starts with the original drawable's size, and changeDrawable swaps in a
 * bitmap and rescales so that the shorter side equals size.
 */
package ru.yandex.searchplugin.smartcamera.serverconfig;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public final class SmartCameraServerIconManager$ChangeableDrawable extends DrawableWrapper {
    public int intrinsicHeightField;
    public int intrinsicWidthField;

    public SmartCameraServerIconManager$ChangeableDrawable(Drawable originalDrawable) {
        super(originalDrawable);
        this.intrinsicWidthField = originalDrawable.getIntrinsicWidth();
        this.intrinsicHeightField = originalDrawable.getIntrinsicHeight();
    }

    public final void changeDrawable(BitmapDrawable newDrawable, float size) {
        setDrawable(newDrawable);
        float aspectRatio = (float) newDrawable.getIntrinsicWidth() / newDrawable.getIntrinsicHeight();
        int intrinsicHeight;
        // Example: a 200x100 bitmap with size 48 has an aspect ratio of 2.0, so width becomes 96
        // and height 48. A 100x200 bitmap gives 48x96, a square gives 48x48, and the casts
        // truncate any fraction.
        this.intrinsicWidthField = newDrawable.getIntrinsicHeight() >= newDrawable.getIntrinsicWidth() ? (int) size : (int) (aspectRatio * size);
        if (newDrawable.getIntrinsicWidth() < newDrawable.getIntrinsicHeight()) {
            intrinsicHeight = (int) (size / aspectRatio);
        } else {
            intrinsicHeight = (int) size;
        }
        this.intrinsicHeightField = intrinsicHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.intrinsicWidthField;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.intrinsicHeightField;
    }
}

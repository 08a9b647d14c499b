/*
 * Loads a drawable resource through AppCompatResources. It substitutes a shared blank bitmap
 * drawable when none is returned or memory runs out.
 */
package com.yandex.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class DrawableProvider {
    /**
     * A single 1x1 ARGB_8888 bitmap, created once and shared by every fallback drawable.
     */
    public static final Bitmap STUB_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    public static Drawable getDrawable(Context context, int i) {
        Drawable drawable;
        try {
            drawable = AppCompatResources.getDrawable(context, i);
            if (drawable == null) {
                drawable = new BitmapDrawable(context.getResources(), STUB_BITMAP);
            }
        } catch (OutOfMemoryError e) {
            if (ImagesLogger.sBackend != null) {
                ImagesLogger.sBackend.logException(e);
            }
            drawable = new BitmapDrawable(context.getResources(), STUB_BITMAP);
        }
        return drawable;
    }
}

/*
 * Creates one 1×1 ARGB_8888 bitmap when the class loads and shares it through a static field.
 */
package ru.yandex.searchplugin.images;

import android.graphics.Bitmap;

public abstract class DrawableProvider {
    public static final Bitmap STUB_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
}

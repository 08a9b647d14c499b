package ru.yandex.mt.android.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

/**
 * Bitmap helpers that return null instead of throwing when memory runs out or the arguments are
 * not valid.
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    @Nullable
    public static Bitmap createBitmapSafely(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static Bitmap transformBitmapSafe(Bitmap bitmap, Matrix matrix) {
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }
}

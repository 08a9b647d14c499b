package com.yandex.browser.dashboard.db.room;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * The dashboard tables' type converters: bitmaps are stored as PNG blobs.
 */
public final class DashboardTypeConverters {

    public static byte[] fromBitmap(Bitmap bitmap) {
        // Null in gives null out, matching toBitmap.
        if (bitmap != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument does not change the output for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            return output.toByteArray();
        }
        return null;
    }

    public static Bitmap toBitmap(byte[] bytes) {
        // decodeByteArray returns null for bytes it cannot decode, so callers must handle null
        // even for non-null input.
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }
}

/*
 * Saves a bitmap as a JPEG into the shared Pictures collection through MediaStore. It first
 * inserts a row marked pending, then streams the compressed image into that row, then clears the
 * pending flag so the image becomes visible. The URI of the new row is returned, or null if
 * MediaStore would not create one.
 */
package ru.yandex.mt.translate.ocr;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class OcrImageGallerySaverApi29 implements OcrImageGallerySaver {
    public final ContentResolver contentResolver;

    public OcrImageGallerySaverApi29(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public final Uri saveToGallery(String name, Bitmap bitmap) throws IOException {
        ContentValues contentValues = new ContentValues();
        // The display name always gets a ".jpg" suffix, so "scan" becomes "scan.jpg"; a null name
        // fails here with a NullPointerException.
        contentValues.put("_display_name", name.concat(".jpg"));
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
        // Pending is 1 while bytes are still being written, so the half-written image is not shown
        // in the gallery yet.
        contentValues.put("is_pending", (Integer) 1);
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = this.contentResolver;
        Uri insert = contentResolver.insert(uri, contentValues);
        // If MediaStore refuses the insert, nothing is written and null is returned.
        if (insert != null) {
            OutputStream openOutputStream = contentResolver.openOutputStream(insert);
            if (openOutputStream != null) {
                try {
                    // Quality 75 on the 0 to 100 JPEG scale. The boolean result of compress is
                    // ignored, so a failed encode is not reported here.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, openOutputStream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(openOutputStream, th);
                    }
                }
                openOutputStream.close();
            }
        }
        // The values are cleared and reused so the update changes only the pending column and
        // leaves name, type and path as inserted.
        contentValues.clear();
        contentValues.put("is_pending", (Integer) 0);
        if (insert != null) {
            contentResolver.update(insert, contentValues, null, null);
        }
        return insert;
    }
}

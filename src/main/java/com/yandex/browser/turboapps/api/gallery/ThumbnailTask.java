/*
 * Loads a MediaStore thumbnail for one gallery item and returns it as JPEG bytes in a
 * GalleryApiHelper$Blob, for getItemThumb to send back. The id's prefix picks the media type, and
 * GalleryApiHelper turns the id and type into a content URI. The application context's
 * ContentResolver then scales the image to the requested size.
 */
package com.yandex.browser.turboapps.api.gallery;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.base.Log;

public final class ThumbnailTask implements Callable {
    public final String itemId;
    public final int width;
    public final int height;

    public ThumbnailTask(String itemId, int width, int height) {
        this.itemId = itemId;
        this.width = width;
        this.height = height;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        int width = this.width;
        int height = this.height;
        String itemId = this.itemId;
        // Only a "video" prefix gives type 1; "photo" ids and bare numbers are treated as images.
        int mediaType = itemId.startsWith("video") ? 1 : 0;
        // The exception at the end is reached only if the computed type is not in
        // SUPPORTED_MEDIA_TYPES.
        for (int supportedType : GalleryApiHelper.SUPPORTED_MEDIA_TYPES) {
            if (supportedType == mediaType) {
                long longItemId = GalleryApiHelper.getLongItemId(itemId);
                Uri withAppendedId = ContentUris.withAppendedId(GalleryApiHelper.makeCollectionUri(mediaType), longItemId);
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    // loadThumbnail throws IOException when no thumbnail can be made, and that
                    // exception leaves call unhandled. A null bitmap gives a blob with zero bytes.
                    Bitmap loadThumbnail = Log.sApplicationContext.getContentResolver().loadThumbnail(withAppendedId, new Size(width, height), null);
                    if (loadThumbnail != null) {
                        // JPEG at quality 80 on the 0 to 100 scale.
                        loadThumbnail.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    }
                    return new GalleryApiHelper$Blob(byteArrayOutputStream.toByteArray(), "image/jpeg");
                }
            }
        }
        throw new GalleryApiHelper$IllegalMediaTypesException("Unsupported MediaType");
    }
}

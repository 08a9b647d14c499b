/*
 * Loads thumbnails of the newest images in the media store and pushes them to a coroutine
 * producer. _access$getLastImage queries external images sorted by date_modified, capped at limit
 * rows, and checks the cancellation signal once the query returns. It then passes the cursor,
 * already on its first row, to loadImages. loadImages walks the rows, turns each _id into a
 * content URI, loads a thumbnail of the requested size and offers a GalleryImage to the scope, or
 * null when loading fails. The same CancellationSignal is given to the query and to every
 * thumbnail load.
 */
package com.yandex.smartcamera.screen.common.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.util.Size;

import com.yandex.smartcam.compat.ApiHelperForO;
import com.yandex.smartcam.compat.ApiHelperForQ;
import com.yandex.smartcam.gallery.GalleryImageLoader;

import kotlinx.coroutines.channels.ProducerScope;

public final class LastGalleryPhotoProvider {
    /**
     * Supplies the content resolver for both the query and thumbnail loading; its application
     * context is also passed to the fallback loader.
     */
    public final Context context;

    public LastGalleryPhotoProvider(Context context) {
        this.context = context;
    }

    // Queries the most recently modified images (newest first) and sends up to limit thumbnails to the scope.
    public static final void _access$getLastImage(LastGalleryPhotoProvider provider, ProducerScope scope, Size size,
            CancellationSignal signal, int limit) {
        String[] projection = {"_id", "date_modified", "orientation"};
        // The cap is requested both here, as an offset-and-count pair such as "0,5" for limit 5,
        // and in the query Bundle below.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("limit", "0," + limit)
                .build();
        Bundle queryArgs = new Bundle();
        queryArgs.putInt("android:query-arg-limit", limit);
        // 1 is ContentResolver's descending sort direction.
        queryArgs.putInt("android:query-arg-sort-direction", 1);
        queryArgs.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
        ContentResolver contentResolver = provider.context.getContentResolver();
        // try-with-resources closes the cursor after loadImages returns or throws, including when
        // it is cancelled.
        try (Cursor cursor = ApiHelperForO.INSTANCE.queryContentResolver(contentResolver, uri, projection, queryArgs, signal)) {
            if (cursor != null) {
                // If cancellation was requested while the query ran, this throws
                // OperationCanceledException before any image is offered.
                signal.throwIfCanceled();
                // An empty result offers nothing; loadImages needs a cursor already on a row
                // because its loop reads before it advances.
                if (cursor.moveToFirst()) {
                    provider.loadImages(cursor, limit, size, signal, scope);
                }
            }
        }
    }

    public final void loadImages(Cursor cursor, int limit, Size size, CancellationSignal cancellationSignal, ProducerScope producerScope) {
        Bitmap bitmap;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
        int loaded = 0;
        // The limit check comes after each offer, so at least one row is handled even when limit
        // is 0 or negative; with limit 3 and 10 rows, rows 1 to 3 are offered and then the loop
        // breaks.
        do {
            Long mediaId = Long.valueOf(cursor.getLong(columnIndexOrThrow));
            int columnIndex = cursor.getColumnIndex("orientation");
            if (columnIndex != -1) {
                cursor.getInt(columnIndex);
            }
            // For _id 42 this gives the external images content URI with /42 appended.
            Uri imageUri = uri.buildUpon().appendPath(mediaId.toString()).build();
            try {
                Context context = this.context;
                // If the thumbnail call throws, the image is decoded again through
                // GalleryImageLoader at the requested width and height; if that also throws, the
                // outer catch sets bitmap to null.
                try {
                    bitmap = ApiHelperForQ.INSTANCE.loadThumbnail(context.getContentResolver(), imageUri, size, cancellationSignal);
                } catch (Exception e) {
                    GalleryImageLoader loader = new GalleryImageLoader(context.getApplicationContext(), null);
                    bitmap = loader.load(imageUri, size.getWidth(), size.getHeight());
                }
            } catch (Exception e) {
                bitmap = null;
            }
            // A failed load still sends a null element, so consumers get one element per processed
            // row and must accept null.
            producerScope.offer(bitmap != null ? new GalleryImage(bitmap, imageUri) : null);
            loaded++;
            if (loaded >= limit) {
                break;
            }
        } while (cursor.moveToNext());
    }
}

/*
 * Contract for an image cache addressed by NetImage or by string key. It covers bitmap and URI
 * lookup, storing raw bytes or bitmaps, removal, memory-cache promotion and disk maintenance.
 */
package com.yandex.images;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public interface ImageCache {
    CachedBitmap getImageBitmap(NetImage netImage, boolean z);

    CachedBitmap getImageBitmap(String str, boolean z);

    Uri getImageUri(NetImage netImage);

    boolean isImageCacheFile(File file);

    void putCachedImageToMemoryCache(NetImage netImage);

    void removeImage(String str);

    void storeImage(NetImage netImage, byte[] bArr);

    void storeImage(String str, Bitmap bitmap, boolean z);

    /**
     * Maintenance runs on the caller's executor. Only the two clean-up calls return a Future the
     * caller can wait on.
     */
    void trimDiskCache(ExecutorService executorService);

    Future cleanUp(ExecutorService executorService);

    Future cleanUpInconstantIfLowFreeSpace(ExecutorService executorService);
}

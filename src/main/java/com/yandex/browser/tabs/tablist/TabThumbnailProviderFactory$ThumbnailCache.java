/*
 * LRU cache of thumbnail bitmaps keyed by UUID, with its size measured in bytes.
 */
package com.yandex.browser.tabs.tablist;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import java.util.UUID;

public final class TabThumbnailProviderFactory$ThumbnailCache extends LruCache<UUID, Bitmap> {
    /**
     * An eighth of the heap limit; with 256 MB the cap is 33,554,432 bytes.
     */
    public static final int CACHE_MAX_SIZE = (int) (Runtime.getRuntime().maxMemory() / 8);

    public TabThumbnailProviderFactory$ThumbnailCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(@NonNull UUID key, @NonNull Bitmap value) {
        value.getConfig();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Each entry weighs its pixel byte count; a 540x1170 ARGB_8888 bitmap counts 2,527,200.
        return value.getByteCount();
    }
}

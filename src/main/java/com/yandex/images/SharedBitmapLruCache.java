/*
 * Memory cache for bitmaps, sized in kilobytes to match the kilobyte counting of class id 0.
 */
package com.yandex.images;

public final class SharedBitmapLruCache {

    public final SharedBitmapLruCache$lruCache$1 lruCache;

    public SharedBitmapLruCache(final int maxKilobyteSize) {
        lruCache = new SharedBitmapLruCache$lruCache$1(maxKilobyteSize, 0);
    }

    // Default size: 20% of the maximum heap, in kilobytes.
    public SharedBitmapLruCache(final Object defaultMarker) {
        // On a 256 MB heap this gives 262144 * 0.2 = 52428 kilobytes after truncation.
        this((int) (Runtime.getRuntime().maxMemory() / 1024 * 0.2));
    }
}

/*
 * Keeps recently loaded drawables in memory, keyed by URL string. The cache is consulted before
 * each network load and filled after it.
 */
package com.yandex.suggest.image.ssdk.network.drawable;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class SsdkDrawableNetworkSourceLocal {

    private static final int MAX_CACHE_SIZE = 10;

    @NonNull
    public final LruCache<String, Drawable> mCache = new LruCache<>(MAX_CACHE_SIZE);

    public SsdkDrawableNetworkSourceLocal() {
    }

    @Nullable
    Drawable get(@NonNull String url) {
        return mCache.get(url);
    }

    void put(@NonNull String key, @NonNull Drawable drawable) {
        mCache.put(key, drawable);
    }
}

/*
 * Builds a CacheDataSource.Factory that serves video through a process-wide SimpleCache in the
 * external cache directory. Cache misses go to a DefaultDataSource upstream. The SimpleCache is
 * created on the first construction, under a lock, and every later instance reuses it.
 */
package com.yandex.div.video;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public final class ExoPlayerCache {
    private static final String VIDEO_CACHE_FOLDER_NAME = "divKit_video_cache";
    //90 MB cache size
    private static final long MAX_CACHE_SIZE = 94_371_840;
    /**
     * Guards the one-time creation of _simpleCache. SimpleCache does not allow two instances on
     * the same folder, so concurrent first calls must not each create one.
     */
    public static final Object lock = new Object();
    public static SimpleCache _simpleCache;

    public final CacheDataSource.Factory cacheDataSourceFactory;

    public ExoPlayerCache(Context context) {
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        factory.setCache(getSimpleCache(context));
        factory.setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context));
        // Flag 2 is CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR: after a cache read or write error,
        // the request bypasses the cache and goes to the upstream source.
        factory.setFlags(2);
        this.cacheDataSourceFactory = factory;
    }

    private static SimpleCache getSimpleCache(Context context) {
        synchronized (lock) {
            if (_simpleCache == null) {
                File externalCacheDir = context.getExternalCacheDir();
                // The evictor removes the least recently used content once the cache would exceed
                // 94,371,840 bytes, which is 90 × 1024 × 1024.
                _simpleCache = new SimpleCache(
                    new File(externalCacheDir, VIDEO_CACHE_FOLDER_NAME),
                    new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
                    new StandaloneDatabaseProvider(context)
                );
            }
            return _simpleCache;
        }
    }
}

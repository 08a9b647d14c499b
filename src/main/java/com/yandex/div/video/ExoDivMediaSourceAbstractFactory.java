package com.yandex.div.video;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Lazily creates a data source factory from the given cache data source factory and context.
 */
public final class ExoDivMediaSourceAbstractFactory {

    public final Lazy dataSourceFactory$delegate;

    public ExoDivMediaSourceAbstractFactory(
            Context context,
            CacheDataSource.Factory cacheDataSourceFactory) {
        // Nothing is built here. The factory is created on first access to the delegate, at most
        // once.
        dataSourceFactory$delegate = LazyKt.lazy(
            () -> cacheDataSourceFactory != null ? cacheDataSourceFactory : new DefaultDataSource.Factory(context));
    }
}

package com.yandex.div.video;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource$Factory;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.rustore.sdk.appupdate.k;

/**
 * Lazily creates a data source factory from the given cache data source factory and context.
 */
public final class ExoDivMediaSourceAbstractFactory {

    public final Lazy dataSourceFactory$delegate;

    public ExoDivMediaSourceAbstractFactory(
            Context context,
            CacheDataSource$Factory cacheDataSourceFactory) {
        // Nothing is built here. The factory is created on first access to the delegate, at most
        // once.
        dataSourceFactory$delegate = LazyKt.lazy(
            new k(18, cacheDataSourceFactory, context));
    }
}

/*
 * Creates DivKit players, preloaders and player views that share one ExoPlayerCache. Players get
 * the cache's data source factory, and preloaders get the cache itself. Player views are built
 * from whichever context is passed in.
 */
package com.yandex.div.video;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.player.DivPlayerPlaybackConfig;
import com.yandex.div.core.player.DivPlayerPreloader;
import com.yandex.div.core.player.DivPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory that creates instances of {@link ExoDivPlayer}.
 *
 * @see ExoDivPlayer
 */
public final class ExoDivPlayerFactory implements DivPlayerFactory {
    public final ExoPlayerCache cache;
    public final Context context;

    public ExoDivPlayerFactory(final Context context) {
        this.context = context;
        // Each factory creates its own ExoPlayerCache, but all of them read through the same
        // static SimpleCache.
        this.cache = new ExoPlayerCache(context);
    }

    @Override
    public final DivPlayer makePlayer(
        List playerSourceList,
        DivPlayerPlaybackConfig config
    ) {
        CacheDataSource.Factory cacheDataSourceFactory = cache.cacheDataSourceFactory;
        // The source list is cast to ArrayList, so any other List implementation throws
        // ClassCastException here.
        return new ExoDivPlayer(
            context,
            (ArrayList) playerSourceList,
            config,
            cacheDataSourceFactory
        );
    }

    @Override
    public final DivPlayerPreloader makePreloader() {
        return new ExoPlayerVideoPreloader(cache);
    }

    @Override
    public final DivPlayerView makePlayerView(final Context context) {
        // The view uses the context passed to this method, not the context the factory holds.
        return new ExoDivPlayerView(context);
    }
}

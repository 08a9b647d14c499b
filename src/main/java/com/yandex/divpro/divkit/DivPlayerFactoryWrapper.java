/*
 * Implements DivPlayerFactory over a mutable delegate: player views come from the delegate, while
 * players and preloaders come from the library's STUB objects once the delegate passes a null
 * check.
 */
package com.yandex.divpro.divkit;

import android.content.Context;

import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.player.DivPlayerPlaybackConfig;
import com.yandex.div.core.player.DivPlayerPreloader;
import com.yandex.div.core.player.DivPlayerView;

import java.util.List;

public final class DivPlayerFactoryWrapper implements DivPlayerFactory {
    /**
     * Must be assigned before any method is called; while it is null, every method throws
     * NullPointerException.
     */
    public DivPlayerFactory delegate;

    @Override
    public final DivPlayer makePlayer(List videoSources, DivPlayerPlaybackConfig config) {
        // getClass() only serves to throw when the delegate is unset.
        this.delegate.getClass();
        return DivPlayerFactory.STUB.makePlayer(videoSources, config);
    }

    @Override
    public final DivPlayerView makePlayerView(Context context) {
        return this.delegate.makePlayerView(context);
    }

    @Override
    public final DivPlayerPreloader makePreloader() {
        this.delegate.getClass();
        return DivPlayerPreloader.STUB;
    }
}

/*
 * Base class for small music bar controllers. The constructor keeps the player model, reads its
 * isSupported flag once into supported, and prepares a lazy Strategy built from this controller,
 * the version supplier, the theme and the content descriptions. The strategy is created on the
 * first getStrategy call, not in the constructor. Subclasses supply onDestroy.
 */
package com.yandex.music.view;

import com.yandex.alicekit.core.interfaces.Supplier;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class SmallMusicBarController {
    /**
     * Fixed at construction, so a later change in the model's support is not reflected here.
     */
    public final boolean supported;
    public final Lazy strategyLazy;
    public PlaybackStateListener playbackStateListener;
    public final SmallPlayerModel smallPlayerModel;

    public SmallMusicBarController(SmallPlayerModel smallPlayerModel, Supplier initMusicVersion, SmallMusicTheme theme, PlayerContentDescription playerContentDescription) {
        this.smallPlayerModel = smallPlayerModel;
        this.supported = smallPlayerModel.isSupported();
        // Kotlin's lazy is synchronized by default, so the lambda runs at most once, even when
        // getStrategy is called from several threads.
        this.strategyLazy = LazyKt.lazy(new RealStrategy$$ExternalSyntheticLambda0(this, initMusicVersion, theme, playerContentDescription));
    }

    public PlaybackStateListener getPlaybackStateListener() {
        return this.playbackStateListener;
    }

    /**
     * The base class never reports playing; a subclass must override this to report anything else.
     */
    public boolean getPlaying() {
        return false;
    }

    public final Strategy getStrategy() {
        return (Strategy) this.strategyLazy.getValue();
    }

    public abstract void onDestroy();

    public void setPlaybackStateListener(PlaybackStateListener playbackStateListener) {
        this.playbackStateListener = playbackStateListener;
    }
}

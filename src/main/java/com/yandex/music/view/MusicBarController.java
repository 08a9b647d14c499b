/*
 * Ties a StubMusicManager to the small music bar. The constructor builds a MusicPlayerModel from
 * the context, the manager, a fresh MusicLogger, the player logger, the lifecycle controller and
 * the callback, then passes it to SmallMusicBarController with the version supplier, theme and
 * descriptions. The playback listener is kept in this class's own field, because the getter and
 * setter here override the superclass ones and leave its same-named field untouched. onDestroy
 * clears the listener on both sides of tearing down the lazily built strategy.
 */
package com.yandex.music.view;

import android.content.Context;

import coil.util._Collections;

import com.yandex.alicekit.core.cloud2.BrickLifecycleController;
import com.yandex.alicekit.core.interfaces.Supplier;
import com.yandex.music.MusicListener;
import com.yandex.music.MusicLogger;
import com.yandex.music.StubMusicManager;
import com.yandex.music.log.PlayerLogger;

import kotlin.jvm.functions.Function0;

public final class MusicBarController extends SmallMusicBarController implements MusicListener {
    public PlaybackStateListener playbackStateListener;
    public final StubMusicManager musicManager;

    public MusicBarController(Context context, StubMusicManager musicManager, Supplier initMusicVersion, SmallMusicTheme theme, PlayerLogger playerLogger, PlayerContentDescription playerContentDescription, BrickLifecycleController viewLifecycleController, Function0 callback) {
        // The superclass constructor runs before musicManager is assigned below, so code in that
        // constructor cannot see this field set.
        super(new MusicPlayerModel(context, musicManager, createMusicLogger(context), playerLogger, viewLifecycleController, callback), initMusicVersion, theme, playerContentDescription);
        this.musicManager = musicManager;
    }

    private static MusicLogger createMusicLogger(Context context) {
        MusicLogger musicLogger = new MusicLogger();
        // Each controller gets its own logger, and its reporter field is filled from the context
        // before the model receives it.
        musicLogger.metricaReporter = _Collections.getReporter(context);
        return musicLogger;
    }

    @Override // com.yandex.music.view.SmallMusicBarController
    public final PlaybackStateListener getPlaybackStateListener() {
        return this.playbackStateListener;
    }

    @Override // com.yandex.music.view.SmallMusicBarController
    public final void onDestroy() {
        // The listener is cleared both before and after getStrategy().onDestroy(), so the field is
        // null once this returns, whatever the teardown did. If the strategy was never used,
        // getStrategy builds it here only so it can be destroyed.
        setPlaybackStateListener(null);
        getStrategy().onDestroy();
        setPlaybackStateListener(null);
    }

    @Override // com.yandex.music.view.SmallMusicBarController
    public final void setPlaybackStateListener(PlaybackStateListener playbackStateListener) {
        // Calling getClass on a null manager throws NullPointerException, so this acts as a null
        // check before the listener is stored.
        this.musicManager.getClass();
        this.playbackStateListener = playbackStateListener;
    }
}

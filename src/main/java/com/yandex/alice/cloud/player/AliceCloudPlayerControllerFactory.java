/*
 * Keeps the Context and Lifecycle it was given and builds one StubMusicController at construction;
 * all fields are final, so each factory keeps that controller for its whole life.
 */
package com.yandex.alice.cloud.player;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.yandex.alice.music.StubMusicController;
import com.yandex.music.StubMusicManager;

public final class AliceCloudPlayerControllerFactory {
    /**
     * Named activity, but holds whatever Context the caller passed.
     */
    public final Context activity;
    public final Lifecycle lifecycle;
    public final StubMusicController musicController;

    public AliceCloudPlayerControllerFactory(StubMusicManager stubMusicManager, Context context, Lifecycle lifecycle) {
        this.activity = context;
        this.lifecycle = lifecycle;
        // The music manager is not handed on; the stub controller works without one
        this.musicController = new StubMusicController(null);
    }
}

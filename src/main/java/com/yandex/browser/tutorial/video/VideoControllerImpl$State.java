/*
 * Contract for the controller's playback states: every event defaults to doing nothing and every
 * query defaults to 0, so each state overrides only the events it handles and all others are
 * ignored.
 */
package com.yandex.browser.tutorial.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

public interface VideoControllerImpl$State {
    default void onSurfaceTextureDestroyed() {
    }

    default void onMediaPlayerPrepared(MediaPlayer mediaPlayer) {
    }

    default void pause() {
    }

    default void play() {
    }

    default void seekTo(int i) {
    }

    default void stop() {
    }

    default int currentPosition() {
        return 0;
    }

    default int duration() {
        return 0;
    }

    default void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
    }

    default void onSurfaceTextureSizeChanged() {
    }
}

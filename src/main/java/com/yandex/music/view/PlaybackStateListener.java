/*
 * Receives playback changes. Only onPlaybackStarted must be implemented, because
 * onPlaybackDeactivated defaults to doing nothing.
 */
package com.yandex.music.view;

public interface PlaybackStateListener {
    default void onPlaybackDeactivated() {
    }

    void onPlaybackStarted();
}

package com.yandex.io.shared.playback;

/**
 * Implemented by sinks that switch audio usage between playback modes.
 */
public interface HasPlaybackMode {
    // 1 selects media playback, 2 selects voice communication
    void changePlaybackMode(int playbackMode);
}

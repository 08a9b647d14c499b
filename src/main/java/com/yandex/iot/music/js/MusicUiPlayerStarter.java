package com.yandex.iot.music.js;

/**
 * Starts the host app's music player UI; EMPTY starts nothing.
 */
public interface MusicUiPlayerStarter {
    MusicUiPlayerStarter EMPTY = MusicUiPlayerStarter$Companion.EMPTY;
}

/*
 * The three controls of the player bar: a play/pause toggle, next and close.
 */
package com.yandex.music.view;

public enum PlayerControl {
    PLAY_PAUSE,
    NEXT,
    CLOSE
}

/*
 * Three play states: DISABLED, PLAYING and PAUSED.
 */
package com.yandex.iot.media.control.core;

public enum PlayState {
    DISABLED,
    PLAYING,
    PAUSED
}

/*
 * Repeat modes NO_REPEAT, REPEAT_ALL and REPEAT_ONE, plus NOT_APPLICABLE.
 */
package com.yandex.iot.media.control.core;

public enum RepeatState {
    NOT_APPLICABLE,
    NO_REPEAT,
    REPEAT_ALL,
    REPEAT_ONE
}

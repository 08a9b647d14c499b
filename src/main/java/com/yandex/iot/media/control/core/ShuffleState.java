/*
 * Shuffle modes NO_SHUFFLE and SHUFFLE, plus NOT_APPLICABLE.
 */
package com.yandex.iot.media.control.core;

public enum ShuffleState {
    NOT_APPLICABLE,
    NO_SHUFFLE,
    SHUFFLE
}

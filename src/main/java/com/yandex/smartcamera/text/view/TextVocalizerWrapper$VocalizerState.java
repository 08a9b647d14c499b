/*
 * Five states that TextVocalizerWrapper tracks for its speech synthesizer, from idle to error.
 */
package com.yandex.smartcamera.text.view;

public enum TextVocalizerWrapper$VocalizerState {
    PLAYING,
    PAUSED,
    SYNTHESISING,
    ERROR,
    NONE
}

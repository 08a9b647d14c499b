package com.yandex.alice.oknyx;

/**
 * What the assistant button shows. The animation dispatcher maps each state by its position, so
 * the order matters.
 */
public enum OknyxState {
    IDLE,
    BUSY,
    RECOGNIZING,
    VOCALIZING,
    COUNTDOWN,
    SHAZAM,
    SUBMIT_TEXT,
    ERROR
}

/*
 * Visual modes a controller can play; the dispatcher translates each OknyxState into one of these.
 */
package com.yandex.alice.oknyx.animation;

public enum AnimationState {
    ALICE,
    MICROPHONE,
    BUSY,
    RECOGNIZING,
    VOCALIZING,
    COUNTDOWN,
    SHAZAM,
    SUBMIT_TEXT,
    SUBMIT_TEXT_V2,
    ALICE_ERROR,
    MICROPHONE_ERROR
}

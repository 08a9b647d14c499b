package com.yandex.alice.engine.base;

import com.yandex.alice.voice.RecognitionMode;

/**
 * A recognition that waits for the record-audio permission: its mode and the activation type it
 * was asked with.
 */
public final class PendingRecognition {
    public final RecognitionMode mode;
    public final String activationType;

    public PendingRecognition(RecognitionMode mode, String activationType) {
        this.mode = mode;
        this.activationType = activationType;
    }
}

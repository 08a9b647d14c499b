/*
 * Singleton initial recognizer state; SpeechkitRecognizer starts its state flow with this value.
 */
package com.yandex.alice.voice;

public final class RecognizerState$Idle extends RecognizerState {
    public static final RecognizerState$Idle INSTANCE = new RecognizerState$Idle();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RecognizerState$Idle);
    }

    public int hashCode() {
        // A fixed constant, matching equality by type alone.
        return 1104564847;
    }

    public String toString() {
        return "Idle";
    }
}

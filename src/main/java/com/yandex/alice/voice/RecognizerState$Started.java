/*
 * Singleton state set once recording begins; cancel, finish and stopRecognition change the state
 * only while it is Started.
 */
package com.yandex.alice.voice;

public final class RecognizerState$Started extends RecognizerState {
    public static final RecognizerState$Started INSTANCE = new RecognizerState$Started();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RecognizerState$Started);
    }

    public int hashCode() {
        // A fixed constant, matching equality by type alone.
        return -1214553082;
    }

    public String toString() {
        return "Started";
    }
}

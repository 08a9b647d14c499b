/*
 * Singleton state set by finish when a session was running; any two Finished objects compare
 * equal.
 */
package com.yandex.alice.voice;

public final class RecognizerState$Finished extends RecognizerState {
    public static final RecognizerState$Finished INSTANCE = new RecognizerState$Finished();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RecognizerState$Finished);
    }

    public int hashCode() {
        // A fixed constant, so all equal instances share one hash.
        return -986903155;
    }

    public String toString() {
        return "Finished";
    }
}

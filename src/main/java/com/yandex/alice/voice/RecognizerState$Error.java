/*
 * Recognizer state that wraps a SpeechKit error; equality and hashing both go through that error
 * object.
 */
package com.yandex.alice.voice;

public final class RecognizerState$Error extends RecognizerState {

    public RecognizerState$Error(ru.yandex.speechkit.Error error) {
        this.error = error;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses the error's own equals, so a null error throws NullPointerException here instead of
        // comparing false.
        return (obj instanceof RecognizerState$Error) && this.error.equals(((RecognizerState$Error) obj).error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "Error(error=" + this.error + ")";
    }

    public final ru.yandex.speechkit.Error error;
}

/*
 * Abstract base for audio errors, holding one final message that may be null.
 */
package com.yandex.quark.audio.internal.errors;

public abstract class QuarkAudioError {
    public final String message;

    public QuarkAudioError(String message) {
        this.message = message;
    }
}

/*
 * Concrete QuarkAudioError for FailedToStartListening; a null message is stored as an empty
 * string.
 */
package com.yandex.quark.audio.internal.errors;

public final class QuarkAudioError$FailedToStartListening extends QuarkAudioError {
    public QuarkAudioError$FailedToStartListening(String message) {
        super(message == null ? "" : message);
    }
}

/*
 * Concrete QuarkAudioError for the AlreadyStarted case, keeping the given message unchanged.
 */
package com.yandex.quark.audio.internal.errors;

public final class QuarkAudioError$AlreadyStarted extends QuarkAudioError {
    public QuarkAudioError$AlreadyStarted(String message) {
        super(message);
    }
}

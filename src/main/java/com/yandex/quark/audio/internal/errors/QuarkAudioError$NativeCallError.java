/*
 * Concrete QuarkAudioError for NativeCallError, storing the given message unchanged.
 */
package com.yandex.quark.audio.internal.errors;

public final class QuarkAudioError$NativeCallError extends QuarkAudioError {
    public QuarkAudioError$NativeCallError(String message) {
        super(message);
    }
}

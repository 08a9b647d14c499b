/*
 * Concrete QuarkAudioError for FailedToGetPermission, storing the given message unchanged.
 */
package com.yandex.quark.audio.internal.errors;

public final class QuarkAudioError$FailedToGetPermission extends QuarkAudioError {
    public QuarkAudioError$FailedToGetPermission(String message) {
        super(message);
    }
}

/*
 * Abstract QuarkAudioError subtype whose message is fixed to null by its only constructor.
 */
package com.yandex.quark.audio.internal.errors;

public abstract class QuarkAudioError$WasNotStarted extends QuarkAudioError {
    protected QuarkAudioError$WasNotStarted() {
        super(null);
    }
}

/*
 * Checked exception that carries a SpeechKit Error; it sets no message or cause.
 */
package com.yandex.alice.log;

import ru.yandex.speechkit.Error;

public final class SpeechkitException extends Exception {

    public final Error error;

    public SpeechkitException(final Error error) {
        this.error = error;
    }
}

/*
 * Checked exception carrying a message and, optionally, the Throwable that caused it.
 */
package ru.yandex.quasar.glagol.model;

public final class GlagolException extends Exception {

    public GlagolException(String message) {
        super(message);
    }

    public GlagolException(String message, Throwable throwable) {
        super(message, throwable);
    }
}

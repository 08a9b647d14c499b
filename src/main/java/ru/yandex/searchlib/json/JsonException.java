/*
 * Checked exception for JSON conversion failures, built either from a message or from a wrapped
 * cause.
 */
package ru.yandex.searchlib.json;

public final class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(final Throwable cause) {
        super(cause);
    }

}

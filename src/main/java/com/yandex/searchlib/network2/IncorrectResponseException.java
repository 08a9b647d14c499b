package com.yandex.searchlib.network2;

/**
 * The server answered, but the answer could not be parsed.
 */
public class IncorrectResponseException extends Exception {
    public IncorrectResponseException(final Throwable cause) {
        super(cause);
    }
}

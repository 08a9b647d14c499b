package com.yandex.auth.browser.api.java.result;

/**
 * Thrown when an operation is not supported for the given result type.
 */
public class ResultTypeOperationException extends UnsupportedOperationException {
    /**
     * The type is appended to the message as given. A null type yields "Unsupported operation for
     * type null".
     */
    public ResultTypeOperationException(String type) {
        super("Unsupported operation for type " + type);
    }
}

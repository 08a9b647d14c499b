/*
 * Checked exception whose message names the source type and the method, for example "ONLINE GET".
 * The varargs form adds " several causes".
 */
package com.yandex.suggest.composite;

public class SuggestsSourceException extends Exception {

    public SuggestsSourceException(String message) {
        super(message);
    }

    public SuggestsSourceException(String sourceType, String methodName, Throwable cause) {
        super(sourceType + ' ' + methodName, cause);
    }

    /**
     * This constructor uses the first exception from exceptions as cause
     */
    public SuggestsSourceException(String sourceType, String methodName, Throwable... exceptions) {
        // Needs at least one exception, because element 0 is read. A call with exactly one
        // Throwable picks the non-varargs constructor instead.
        super(sourceType + ' ' + methodName + " several causes", exceptions[0]);
    }
}

/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.yandex.android.websearch.net;

public final class FailedToCreateParserException extends Exception {
    public FailedToCreateParserException(String message) {
        super(message);
    }
}

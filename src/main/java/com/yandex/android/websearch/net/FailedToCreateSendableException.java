/*
 * Checked exception with only a message string and no cause.
 */
package com.yandex.android.websearch.net;

public final class FailedToCreateSendableException extends Exception {
    public FailedToCreateSendableException(String message) {
        super(message);
    }
}

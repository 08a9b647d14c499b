/*
 * Checked exception whose message is the given response string and whose cause is the wrapped
 * failure.
 */
package com.yandex.smartcamera.multimodal.repository;

public final class ParseException extends Exception {
    public ParseException(String response, Throwable cause) {
        super(response, cause);
    }
}

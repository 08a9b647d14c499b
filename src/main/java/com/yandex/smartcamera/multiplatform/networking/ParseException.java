/*
 * Checked exception passing a message and underlying cause straight to Exception.
 */
package com.yandex.smartcamera.multiplatform.networking;

public final class ParseException extends Exception {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}

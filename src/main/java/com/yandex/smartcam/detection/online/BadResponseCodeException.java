/*
 * Exception that keeps a numeric response code in a field and also folds it, with a description,
 * into the message.
 */
package com.yandex.smartcam.detection.online;

public final class BadResponseCodeException
                           extends Exception {

    public final int code;


    public BadResponseCodeException(int code, String description) {
        // Example: code 500 with description "timeout" gives "BadResponseCodeException: Bad
        // response code: 500. timeout".
        super(
            ("BadResponseCodeException: Bad response code: " + code) + ". " + description
        );

        this.code = code;
    }
}

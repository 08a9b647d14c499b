/*
 * Lets callers single out a 406 answer; it passes its message unchanged up to BaseException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 406 Not Acceptable. */
public class NotAcceptableException extends HttpErrorException {

    public NotAcceptableException(String message) {
        super(message);
    }
}

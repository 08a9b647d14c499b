/*
 * Signals that the server answered a request with 401 Unauthorized; the message goes unchanged to
 * HttpErrorException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 401 Unauthorized. */
public class UnauthorizedException extends HttpErrorException {

    public UnauthorizedException(String message) {
        super(message);
    }
}

/*
 * Signals that the server answered a request with 429 Too Many Requests; the message goes
 * unchanged to HttpErrorException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 429 Too Many Requests. */
public class TooManyRequestsException extends HttpErrorException {

    public TooManyRequestsException(String message) {
        super(message);
    }
}

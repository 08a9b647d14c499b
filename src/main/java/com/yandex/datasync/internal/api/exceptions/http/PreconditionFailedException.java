/*
 * Signals that the server answered a request with 412 Precondition Failed; the message goes
 * unchanged to HttpErrorException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 412 Precondition Failed. */
public class PreconditionFailedException extends HttpErrorException {

    public PreconditionFailedException(String message) {
        super(message);
    }
}

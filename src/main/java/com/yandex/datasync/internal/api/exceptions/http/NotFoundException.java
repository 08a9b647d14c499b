/*
 * Signals that the server answered a request with 404 Not Found; the message goes unchanged to
 * HttpErrorException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 404 Not Found. */
public class NotFoundException extends HttpErrorException {

    public NotFoundException(String message) {
        super(message);
    }
}

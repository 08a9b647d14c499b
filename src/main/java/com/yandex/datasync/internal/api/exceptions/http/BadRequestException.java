/*
 * Separates a 400 answer from other HTTP errors while it stays catchable as an HttpErrorException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 400 Bad Request. */
public class BadRequestException extends HttpErrorException {

    public BadRequestException(String message) {
        super(message);
    }
}

/*
 * Lets a 409 answer be caught on its own or as any HttpErrorException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 409 Conflict. */
public class ConflictException extends HttpErrorException {

    public ConflictException(String message) {
        super(message);
    }
}

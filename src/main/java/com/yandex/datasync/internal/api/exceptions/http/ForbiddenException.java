/*
 * Lets callers tell a 403 answer apart while it still counts as an HttpErrorException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 403 Forbidden. */
public class ForbiddenException extends HttpErrorException {

    public ForbiddenException(String message) {
        super(message);
    }
}

/*
 * Marks a 410 answer for its own handling; catching HttpErrorException still covers it.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 410 Gone. */
public class GoneException extends HttpErrorException {

    public GoneException(String message) {
        super(message);
    }
}

/*
 * Marks a 423 answer for its own handling; it is still an HttpErrorException and a BaseException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 423 Locked. */
public class LockedException extends HttpErrorException {

    public LockedException(String message) {
        super(message);
    }
}

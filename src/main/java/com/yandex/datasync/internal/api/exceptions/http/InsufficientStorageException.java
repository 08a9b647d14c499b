/*
 * Lets callers single out a 507 answer while a catch of HttpErrorException or BaseException still
 * covers it.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 507 Insufficient Storage. */
public class InsufficientStorageException extends HttpErrorException {

    public InsufficientStorageException(String message) {
        super(message);
    }
}

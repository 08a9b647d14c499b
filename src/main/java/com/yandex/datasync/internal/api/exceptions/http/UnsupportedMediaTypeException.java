/*
 * Signals that the server answered a request with 415 Unsupported Media Type; the message goes
 * unchanged to HttpErrorException.
 */
package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 415 Unsupported Media Type. */
public class UnsupportedMediaTypeException extends HttpErrorException {

    public UnsupportedMediaTypeException(String message) {
        super(message);
    }
}

package com.yandex.datasync.internal.api.exceptions;


/** The server answered with an error status. */
public class HttpErrorException extends BaseException {

    public HttpErrorException(String message) {
        super(message);
    }
}

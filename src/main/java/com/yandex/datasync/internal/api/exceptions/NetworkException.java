package com.yandex.datasync.internal.api.exceptions;


/** The server could not be reached. */
public class NetworkException extends BaseException {

    public NetworkException(String message) {
        super(message);
    }
}

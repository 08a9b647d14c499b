package com.yandex.datasync.internal.api.exceptions.http;

import com.yandex.datasync.internal.api.exceptions.HttpErrorException;

/** The server answered 404 Not Found for a resource of the request. */
public class ResourceNotFoundException extends HttpErrorException {

    public ResourceNotFoundException(String message) {
        super(message);
    }
}

package com.yandex.datasync.internal.api.exceptions;


/** The database to create exists already. */
public class DatabaseAlreadyExistsException extends BaseException {

    public DatabaseAlreadyExistsException(String message) {
        super(message);
    }
}

package com.yandex.datasync.internal.api.exceptions;


/** The database has not been synced yet. */
public class NotSyncedException extends BaseException {

    public NotSyncedException(String message) {
        super(message);
    }
}

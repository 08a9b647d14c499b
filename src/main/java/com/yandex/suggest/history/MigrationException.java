package com.yandex.suggest.history;

/**
 * The history could not be sent to the server or deleted there; callers handle it with the other
 * storage failures.
 */
public class MigrationException extends StorageException {
    public MigrationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}

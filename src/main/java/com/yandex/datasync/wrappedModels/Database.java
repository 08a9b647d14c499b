/*
 * Holds one DatabaseDto in a final field, with no further behaviour.
 */
package com.yandex.datasync.wrappedModels;

import com.yandex.datasync.internal.model.response.DatabaseDto;

public final class Database {
    public final DatabaseDto database;

    public Database(DatabaseDto database) {
        this.database = database;
    }
}

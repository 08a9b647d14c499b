/*
 * Holds one list of DatabaseDto entries that a caller sets and reads back as the same reference.
 */
package com.yandex.datasync.internal.model.response;

import java.util.List;

/**
 * The stored databases, as DatabasesRepository lists them.
 */
public final class DatabasesResponse {
    /**
     * Null until setDatabaseList is called.
     */
    private List<DatabaseDto> databaseList;

    public List<DatabaseDto> getDatabaseList() {
        return databaseList;
    }

    public void setDatabaseList(List<DatabaseDto> databaseList) {
        this.databaseList = databaseList;
    }
}

package com.yandex.datasync.internal.database.repository;

import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;

/** The records of one open datasync database. */
public final class RecordsRepository extends BaseRepository {

    public RecordsRepository(SQLiteDatabaseWrapper databaseWrapper) {
        super(databaseWrapper, 22);
    }

    /** Deletes every record row, as a collection reset does for one collection. */
    public final void deleteAll() {
        delete("record", null, null);
    }
}

/*
 * Resolves the column indexes of the databases table once, in the constructor, so readers such as
 * DatabaseDto can read each row through the fields without looking names up again. The cursor it
 * wraps must have every listed column, or getColumnIndexOrThrow throws IllegalArgumentException
 * and no cursor is built.
 */
package com.yandex.datasync.internal.database.sql.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor over the databases table.
 */
public final class DatabaseCursor extends CursorWrapper {
    public final int databaseIdIndex;
    public final int titleIndex;
    public final int createdIndex;
    public final int modifiedIndex;
    public final int recordsCountIndex;
    public final int sizeIndex;
    public final int revisionIndex;
    public final int fullSnapshotIndex;

    public DatabaseCursor(Cursor cursor) {
        super(cursor);
        // Indexes are resolved before any row is read, so a query that left out a column fails
        // here rather than on the first read.
        databaseIdIndex = cursor.getColumnIndexOrThrow("database_id");
        titleIndex = cursor.getColumnIndexOrThrow("title");
        createdIndex = cursor.getColumnIndexOrThrow("created");
        modifiedIndex = cursor.getColumnIndexOrThrow("modified");
        recordsCountIndex = cursor.getColumnIndexOrThrow("records_count");
        sizeIndex = cursor.getColumnIndexOrThrow("size");
        revisionIndex = cursor.getColumnIndexOrThrow("revision");
        fullSnapshotIndex = cursor.getColumnIndexOrThrow("full_snapshot");
    }
}

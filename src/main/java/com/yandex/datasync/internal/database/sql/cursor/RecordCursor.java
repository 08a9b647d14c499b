/*
 * Resolves the record table's column indexes once when built, for readers such as ChangesDto, and
 * throws IllegalArgumentException if any listed column is missing.
 */
package com.yandex.datasync.internal.database.sql.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor over the record table.
 */
public final class RecordCursor extends CursorWrapper {
    public final int collectionIdIndex;
    public final int recordIdIndex;
    public final int revisionIndex;
    public final int changeTypeIndex;

    public RecordCursor(Cursor cursor) {
        super(cursor);
        collectionIdIndex = cursor.getColumnIndexOrThrow("collection_id");
        recordIdIndex = cursor.getColumnIndexOrThrow("record_id");
        revisionIndex = cursor.getColumnIndexOrThrow("revision");
        changeTypeIndex = cursor.getColumnIndexOrThrow("internal_change_type");
    }
}

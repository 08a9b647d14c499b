/*
 * Resolves once, at construction, the column indexes of snapshot_view as FieldTable defines it, so
 * code walking a snapshot reads record, field and value columns of each joined row through these
 * fields. The names are the view's aliases, not the base tables' column names, so a query against
 * record, field or value directly would fail here with IllegalArgumentException. Rows come in the
 * view's order: by record, then field, then list position.
 */
package com.yandex.datasync.internal.database.sql.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor over snapshot_view (see FieldTable): one row per value, with its field and record.
 */
public final class SnapshotCursor extends CursorWrapper {
    public final int recordIdInternalIndex;
    public final int recordIdIndex;
    public final int collectionIdIndex;
    public final int revisionIndex;
    public final int fieldIdInternalIndex;
    public final int fieldIdIndex;
    public final int valueIdIndex;
    public final int typeIndex;
    public final int valueIndex;
    public final int parentIndex;
    public final int listPositionIndex;
    public final int listPositionOriginalIndex;
    public final int valueChangeTypeIndex;

    public SnapshotCursor(Cursor cursor) {
        super(cursor);
        // Each base column is reached through its view alias, for example record._id as
        // record_internal_id and value._id as value_id.
        recordIdInternalIndex = cursor.getColumnIndexOrThrow("record_internal_id");
        recordIdIndex = cursor.getColumnIndexOrThrow("record_record_id");
        collectionIdIndex = cursor.getColumnIndexOrThrow("record_collection_id");
        revisionIndex = cursor.getColumnIndexOrThrow("record_revision");
        fieldIdInternalIndex = cursor.getColumnIndexOrThrow("field_internal_id");
        fieldIdIndex = cursor.getColumnIndexOrThrow("field_field_id");
        valueIdIndex = cursor.getColumnIndexOrThrow("value_id");
        typeIndex = cursor.getColumnIndexOrThrow("value_type");
        valueIndex = cursor.getColumnIndexOrThrow("value_value");
        parentIndex = cursor.getColumnIndexOrThrow("value_parent_id");
        listPositionIndex = cursor.getColumnIndexOrThrow("value_list_position");
        listPositionOriginalIndex = cursor.getColumnIndexOrThrow("value_list_position_original");
        valueChangeTypeIndex = cursor.getColumnIndexOrThrow("value_internal_change_type");
    }
}

/*
 * Resolves the value table's column indexes once when built, for readers such as ValueDto's cursor
 * constructor, and throws IllegalArgumentException if any listed column is missing.
 */
package com.yandex.datasync.internal.database.sql.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor over the value table.
 */
public final class ValueCursor extends CursorWrapper {
    public final int idIndex;
    public final int typeIndex;
    public final int valueIndex;
    public final int parentIndex;
    public final int listPositionIndex;
    public final int listPositionOriginalIndex;
    public final int changeTypeIndex;

    public ValueCursor(Cursor cursor) {
        super(cursor);
        // _id is the value's own row id, which ValueDto keeps as its internal value id.
        idIndex = cursor.getColumnIndexOrThrow("_id");
        typeIndex = cursor.getColumnIndexOrThrow("type");
        valueIndex = cursor.getColumnIndexOrThrow("value");
        parentIndex = cursor.getColumnIndexOrThrow("parent_id");
        listPositionIndex = cursor.getColumnIndexOrThrow("list_position");
        listPositionOriginalIndex = cursor.getColumnIndexOrThrow("list_position_original");
        changeTypeIndex = cursor.getColumnIndexOrThrow("internal_change_type");
    }
}

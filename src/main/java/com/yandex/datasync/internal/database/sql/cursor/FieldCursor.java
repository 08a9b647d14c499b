package com.yandex.datasync.internal.database.sql.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor over the field table; internalIdIndex is the field's row id, which values point at.
 */
public final class FieldCursor extends CursorWrapper {
    public final int internalIdIndex;
    public final int fieldIdIndex;
    public final int changeTypeIndex;

    public FieldCursor(Cursor cursor) {
        super(cursor);
        internalIdIndex = cursor.getColumnIndexOrThrow("_id");
        fieldIdIndex = cursor.getColumnIndexOrThrow("field_id");
        changeTypeIndex = cursor.getColumnIndexOrThrow("internal_change_type");
    }
}

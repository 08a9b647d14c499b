package com.yandex.datasync.internal.model;

import android.text.TextUtils;

import com.yandex.datasync.internal.database.sql.cursor.FieldCursor;

/**
 * One change of a field: what happened to it, its new value and, for list changes, the item's
 * position and, for a move, where it goes.
 */
public final class ChangeDto {
    private String fieldId;
    private FieldChangeType changeType;
    private ValueDto value;
    private int listItem;
    private int listItemDest;

    public ChangeDto() {
    }

    /** The change recorded on a row of the field table. */
    public ChangeDto(FieldCursor cursor) {
        fieldId = cursor.getString(cursor.fieldIdIndex);
        String type = cursor.getString(cursor.changeTypeIndex);
        changeType = TextUtils.isEmpty(type) ? null : FieldChangeType.valueOf(type);
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public FieldChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(FieldChangeType changeType) {
        this.changeType = changeType;
    }

    public ValueDto getValue() {
        return value;
    }

    public void setValue(ValueDto value) {
        this.value = value;
    }

    public int getListItem() {
        return listItem;
    }

    public int getListItemDest() {
        return listItemDest;
    }
}

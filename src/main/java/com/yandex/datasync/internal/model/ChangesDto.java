/*
 * Holds one record's change: collection, record id, change type and the list of its field changes.
 * It is either filled through setters or read from a record table row with the cursor constructor,
 * which fills only the record columns; changeList stays null until setChangeList is called.
 */
package com.yandex.datasync.internal.model;

import android.text.TextUtils;

import com.yandex.datasync.internal.database.sql.cursor.RecordCursor;

import java.util.List;

/**
 * The changes of one record: what happened to the record and the changes of its fields.
 */
public final class ChangesDto {
    private String collectionId;
    private String recordId;
    private RecordChangeType changeType;
    private List<ChangeDto> changeList;

    public ChangesDto() {
    }

    /** The change recorded on a row of the record table. */
    public ChangesDto(RecordCursor cursor) {
        collectionId = cursor.getString(cursor.collectionIdIndex);
        recordId = cursor.getString(cursor.recordIdIndex);
        String type = cursor.getString(cursor.changeTypeIndex);
        // A null or empty stored type becomes null; any other text must exactly match a
        // RecordChangeType name, or valueOf throws IllegalArgumentException.
        changeType = TextUtils.isEmpty(type) ? null : RecordChangeType.valueOf(type);
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public RecordChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(RecordChangeType changeType) {
        this.changeType = changeType;
    }

    public List<ChangeDto> getChangeList() {
        return changeList;
    }

    public void setChangeList(List<ChangeDto> changeList) {
        this.changeList = changeList;
    }
}

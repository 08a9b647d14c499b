package com.yandex.datasync.editor;

import com.yandex.datasync.internal.model.ChangeDto;
import com.yandex.datasync.internal.model.ChangesDto;
import com.yandex.datasync.internal.model.RecordChangeType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The change of one record of a collection: how the record changes and its fields' changes.
 */
public final class RecordEditor implements Editor {
    public final CollectionEditor parentEditor;
    public final String recordId;
    public final LinkedHashMap<String, FieldEditor> fieldEditors = new LinkedHashMap<>();
    public RecordChangeType changeType;

    public RecordEditor(CollectionEditor parentEditor, String recordId) {
        this.parentEditor = parentEditor;
        this.recordId = recordId;
    }

    /** The editor of the field, made on first use; a record not otherwise typed is updated. */
    public FieldEditor editField(String fieldId) {
        if (changeType == null) {
            changeType = RecordChangeType.UPDATE;
        }
        FieldEditor editor = fieldEditors.get(fieldId);
        if (editor == null) {
            editor = new FieldEditor(this, fieldId);
            fieldEditors.put(fieldId, editor);
        }
        return editor;
    }

    /** Saves the record's changes through its collection's editor, which holds this record. */
    @Override
    public void commit() {
        parentEditor.commit();
    }

    /** The record's change with the fields that were put into. */
    public ChangesDto getChanges() {
        ArrayList<ChangeDto> changeList = new ArrayList<>();
        for (FieldEditor fieldEditor : fieldEditors.values()) {
            ChangeDto change = fieldEditor.getChange();
            if (change != null) {
                changeList.add(change);
            }
        }
        ChangesDto changes = new ChangesDto();
        changes.setChangeList(changeList);
        changes.setRecordId(recordId);
        changes.setChangeType(changeType);
        changes.setCollectionId(parentEditor.collectionId);
        return changes;
    }
}

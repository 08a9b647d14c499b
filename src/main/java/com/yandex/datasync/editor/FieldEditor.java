/*
 * Holds the last value put into one field of a record and turns it into a ChangeDto. Each put
 * method turns its value into text and goes through put, which marks the field SET and replaces
 * any earlier value, so only the last put survives.
 */
package com.yandex.datasync.editor;

import com.yandex.datasync.Datatype;
import com.yandex.datasync.internal.model.ChangeDto;
import com.yandex.datasync.internal.model.FieldChangeType;
import com.yandex.datasync.internal.model.ValueDto;
import com.yandex.datasync.internal.util.DateFormat;

import java.util.Date;

/**
 * The change of one field of a record: the last value put into it.
 */
public final class FieldEditor {
    public final RecordEditor parentEditor;
    public final String fieldId;
    public FieldChangeType changeType;
    public ValueDto value;

    public FieldEditor(RecordEditor parentEditor, String fieldId) {
        this.parentEditor = parentEditor;
        this.fieldId = fieldId;
    }

    public FieldEditor putStringValue(String value) {
        return put(Datatype.STRING, value);
    }

    public FieldEditor putIntegerValue(long value) {
        // Numbers and booleans become their text: 42 becomes "42" and true becomes "true".
        return put(Datatype.INTEGER, String.valueOf(value));
    }

    public FieldEditor putBooleanValue(boolean value) {
        return put(Datatype.BOOLEAN, String.valueOf(value));
    }

    public FieldEditor putDatetimeValue(Date value) {
        return put(Datatype.DATETIME, DateFormat.format(value));
    }

    /** The field's change, or null when nothing was put into it. */
    public ChangeDto getChange() {
        // A field that was asked for but never put into yields null, and RecordEditor.getChanges
        // leaves it out.
        if (changeType == null) {
            return null;
        }
        ChangeDto change = new ChangeDto();
        change.setChangeType(changeType);
        change.setFieldId(fieldId);
        change.setValue(value);
        return change;
    }

    private FieldEditor put(Datatype type, String value) {
        this.changeType = FieldChangeType.SET;
        // Apart from type and text, every put passes the same remaining arguments.
        this.value = new ValueDto(type, value, 0, 0, 0, FieldChangeType.SET, null);
        return this;
    }
}

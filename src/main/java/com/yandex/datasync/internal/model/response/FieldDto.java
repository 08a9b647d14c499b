package com.yandex.datasync.internal.model.response;

import com.yandex.datasync.internal.model.ValueDto;

/**
 * One field of a record: its id and its value.
 */
public final class FieldDto {
    private final String fieldId;
    private ValueDto value;

    public FieldDto(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public ValueDto getValue() {
        return value;
    }

    public void setValue(ValueDto value) {
        this.value = value;
    }
}

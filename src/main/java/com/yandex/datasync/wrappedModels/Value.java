package com.yandex.datasync.wrappedModels;

import com.yandex.datasync.internal.model.ValueDto;
import com.yandex.datasync.internal.util.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One field's value in a record, as it was read from the local database.
 */
public final class Value {
    public final String collectionId;
    public final String recordId;
    public final String fieldId;
    public final ValueDto value;

    public Value(String collectionId, String recordId, String fieldId, ValueDto value) {
        this.collectionId = collectionId;
        this.recordId = recordId;
        this.fieldId = fieldId;
        this.value = value;
    }

    /**
     * The value as a date. Dates are stored in DateFormat's form, with a colon in the zone offset
     * (+03:00), which is dropped before parsing.
     */
    public Date getDatetime() {
        String text = value.getStringValue();
        int colon = text.lastIndexOf(':');
        if (colon > 0 && colon == text.length() - 3) {
            text = text.substring(0, colon) + text.substring(colon + 1);
        }
        try {
            return ((SimpleDateFormat) DateFormat.FULL_DATE.get()).parse(text);
        } catch (ParseException e) {
            throw new IllegalStateException("Not a date value of field " + fieldId + ": " + value.getStringValue(), e);
        }
    }
}

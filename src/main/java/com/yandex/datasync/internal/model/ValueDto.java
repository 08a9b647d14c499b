/*
 * Holds one field value: its type, its stored text, its value table row id, its list positions,
 * its change type and, for a list, its child values. The cursor constructor reads a value table
 * row and leaves listValues null; getListValues replaces that null with an empty list to fill.
 * Equality and hashing use only type, text and items, so two values read from different rows with
 * different ids, positions or change types still compare equal.
 */
package com.yandex.datasync.internal.model;

import android.text.TextUtils;

import com.yandex.datasync.Datatype;
import com.yandex.datasync.internal.database.sql.cursor.ValueCursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One value of a field: its type, its text as the value table stores it and, for a list, its
 * items. Two values are equal when type, text and items are.
 */
public final class ValueDto {
    /**
     * Not final because setType may change the type after construction.
     */
    private Datatype type;
    private final String value;
    private final long internalValueId;
    private final int internalListPosition;
    private final int originalListPosition;
    private final FieldChangeType fieldChangeType;
    private List<ValueDto> listValues;

    public ValueDto(Datatype type, String value, long internalValueId, int internalListPosition,
                    int originalListPosition, FieldChangeType fieldChangeType, List<ValueDto> listValues) {
        this.type = type;
        this.value = value;
        this.internalValueId = internalValueId;
        this.internalListPosition = internalListPosition;
        this.originalListPosition = originalListPosition;
        this.fieldChangeType = fieldChangeType;
        this.listValues = listValues;
    }

    public ValueDto(ValueCursor cursor) {
        // Items are not read from the row; they are added later through getListValues or
        // setListValues.
        this(typeOf(cursor.getString(cursor.typeIndex)), cursor.getString(cursor.valueIndex),
                cursor.getLong(cursor.idIndex), cursor.getInt(cursor.listPositionIndex),
                cursor.getInt(cursor.listPositionOriginalIndex),
                changeTypeOf(cursor.getString(cursor.changeTypeIndex)), null);
    }

    private static Datatype typeOf(String type) {
        // A null stored type means Datatype.NULL; any other text must match a Datatype name or
        // valueOf throws IllegalArgumentException.
        return type == null ? Datatype.NULL : Datatype.valueOf(type);
    }

    private static FieldChangeType changeTypeOf(String changeType) {
        // Unlike the type, both null and empty text mean no change type.
        return TextUtils.isEmpty(changeType) ? null : FieldChangeType.valueOf(changeType);
    }

    public Datatype getType() {
        return type;
    }

    public void setType(Datatype type) {
        this.type = type;
    }

    public long getInternalValueId() {
        return internalValueId;
    }

    public int getInternalListPosition() {
        return internalListPosition;
    }

    public int getOriginalListPosition() {
        return originalListPosition;
    }

    public FieldChangeType getFieldChangeType() {
        return fieldChangeType;
    }

    /** The items of a list value; a value read without items gets an empty list to fill. */
    public List<ValueDto> getListValues() {
        // Created lazily, so a value read from the cursor and one built with a null list both end
        // up with a list that can be filled.
        if (listValues == null) {
            listValues = new ArrayList<>();
        }
        return listValues;
    }

    public void setListValues(List<ValueDto> listValues) {
        this.listValues = listValues;
    }

    /** The text the value table keeps for this value. */
    public String toStringValue() {
        return value;
    }

    public String getStringValue() {
        return value;
    }

    public boolean getBooleanValue() {
        // parseBoolean is true only for text equal to true, ignoring case; null and any other text
        // give false.
        return Boolean.parseBoolean(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueDto)) {
            return false;
        }
        ValueDto other = (ValueDto) o;
        // Calling getListValues gives both objects an empty list when theirs was null, so a null
        // list and an empty list compare equal.
        return type == other.type && Objects.equals(value, other.value)
                && getListValues().equals(other.getListValues());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, through getListValues, so a null and
        // an empty item list hash alike.
        return Objects.hash(type, value, getListValues());
    }
}

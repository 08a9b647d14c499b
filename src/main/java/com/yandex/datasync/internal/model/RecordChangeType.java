package com.yandex.datasync.internal.model;

/** A change of a whole record in a delta. */
public enum RecordChangeType {
    INSERT,
    UPDATE,
    SET,
    DELETE
}

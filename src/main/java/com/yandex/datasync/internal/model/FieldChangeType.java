package com.yandex.datasync.internal.model;

/** A change of one field of a record, or of one item of a list field. */
public enum FieldChangeType {
    SET,
    DELETE,
    LIST_ITEM_SET,
    LIST_ITEM_INSERT,
    LIST_ITEM_DELETE,
    LIST_ITEM_MOVE
}

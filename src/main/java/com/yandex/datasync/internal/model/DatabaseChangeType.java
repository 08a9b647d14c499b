package com.yandex.datasync.internal.model;

/** A change of a whole database. */
public enum DatabaseChangeType {
    DELETE
}

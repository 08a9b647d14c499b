package com.yandex.datasync;

/** The type of a field's value as stored in the local database. */
public enum Datatype {
    NULL,
    STRING,
    INTEGER,
    BOOLEAN,
    DATETIME,
    LIST
}

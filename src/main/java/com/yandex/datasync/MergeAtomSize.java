package com.yandex.datasync;

/** The smallest part of a database that a merge keeps or replaces whole. */
public enum MergeAtomSize {
    COLLECTION,
    RECORD,
    VALUE
}

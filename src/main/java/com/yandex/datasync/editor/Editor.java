package com.yandex.datasync.editor;

/**
 * A set of local changes to a database that is written to the local store as a whole.
 */
public interface Editor {
    void commit();
}

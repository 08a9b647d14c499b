/*
 * Read-only list of PushTopicsSnapshot$Record; the no-argument form holds an empty list and is
 * used when there is no JSON input.
 */
package ru.yandex.searchplugin.datasync.model;

import java.util.Collections;
import java.util.List;

public final class PushTopicsSnapshot {

    public final List mRecord;

    public PushTopicsSnapshot() {
        mRecord = Collections.EMPTY_LIST;
    }

    public PushTopicsSnapshot(List collection) {
        this.mRecord = Collections.unmodifiableList(collection);
    }
}

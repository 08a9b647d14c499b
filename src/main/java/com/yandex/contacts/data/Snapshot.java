/*
 * Groups one batch of contact changes into added, updated and removed lists, keeping the given
 * lists themselves rather than copies. Equality and hashing follow all three lists. isEmpty is
 * true only when all three are empty, and toString reports list sizes only.
 */
package com.yandex.contacts.data;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import java.util.ArrayList;

/**
 * Снапшот изменений контактов.
 * Содержит добавленные, обновлённые и удалённые контакты.
 */
public final class Snapshot<T> {

    public final ArrayList<T> added;
    public final ArrayList<T> updated;
    public final ArrayList<T> removed;

    public Snapshot(ArrayList<T> added, ArrayList<T> updated, ArrayList<T> removed) {
        this.added = added;
        this.updated = updated;
        this.removed = removed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Snapshot) {
                Snapshot snapshot = (Snapshot) other;
                // ArrayList.equals compares elements pairwise in order, so the same contacts in a
                // different order make two snapshots unequal.
                if (this.added.equals(snapshot.added) && this.updated.equals(snapshot.updated) && this.removed.equals(snapshot.removed)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same three lists that equals compares, starting with the hash of added
        // multiplied by 31.
        return this.removed.hashCode() + PendingValue$$ExternalSyntheticOutline0.m(this.updated, this.added.hashCode() * 31, 31);
    }

    public final boolean isEmpty() {
        return this.added.isEmpty() && this.updated.isEmpty() && this.removed.isEmpty();
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "[empty]";
        }
        // For example, two added, one updated and no removed contacts put the counts 2, 1 and 0
        // into the text; contact contents are never printed.
        int size1 = this.added.size();
        int size2 = this.updated.size();
        return ZoomStateImpl$$ExternalSyntheticOutline0.m(this.removed.size(), "]",
                ZoomStateImpl$$ExternalSyntheticOutline0.m(size1, "[added = ", ", updated = ", ", removed = ", size2));
    }
}

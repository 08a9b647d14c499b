/*
 * Key identifying a tab by its id together with its group. Two keys are equal only when both the
 * id and the group match, and hashCode combines the same two fields, so equal keys hash alike in
 * hash-based collections.
 */
package com.yandex.browser.tablist.model;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

import java.util.Objects;
import java.util.UUID;

public final class TabListItem$SearchKey {
    public TabGroupId mGroupId;
    public UUID mId;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TabListItem$SearchKey.class == obj.getClass()) {
            TabListItem$SearchKey other = (TabListItem$SearchKey) obj;
            // A null id or group on this key throws NullPointerException here, and a null id on
            // the other key just makes the result false.
            if (this.mId.equals(other.mId) && this.mGroupId.equals(other.mGroupId)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.mId, this.mGroupId);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SearchKey{mId=" + this.mId + ", mGroupId=" + this.mGroupId + '}';
    }
}

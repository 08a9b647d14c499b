/*
 * Value object for one sync data type entry, holding its type, title resource, item count and sync
 * flag. Equality is field by field, so two states with equal fields compare and hash alike.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel;

import com.yandex.browser.sync.UserSelectableType;

public final class DeleteProfileSyncDataTypeState {
    public final UserSelectableType dataType;
    public final int titleRes;
    public final int countData;
    public final boolean isSynced;

    public DeleteProfileSyncDataTypeState(UserSelectableType dataType, int titleRes, int countData, boolean isSynced) {
        this.dataType = dataType;
        this.titleRes = titleRes;
        this.countData = countData;
        this.isSynced = isSynced;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteProfileSyncDataTypeState)) return false;
        DeleteProfileSyncDataTypeState state = (DeleteProfileSyncDataTypeState)other;
        // dataType is compared by reference, so two distinct but otherwise equal dataType objects
        // make the states unequal.
        return this.dataType == state.dataType &&
               this.titleRes == state.titleRes &&
               this.countData == state.countData &&
               this.isSynced == state.isSynced;
    }

    public int hashCode() {
        // Folds the fields in equals order with multiplier 31: ((d*31 + titleRes)*31 +
        // countData)*31 + Boolean.hashCode(isSynced), where the flag adds 1231 if true or 1237 if
        // false. A null dataType throws here.
        int result = this.dataType.hashCode();
        result = 31 * result + this.titleRes;
        result = 31 * result + this.countData;
        return 31 * result + Boolean.hashCode(this.isSynced);
    }

    public String toString() {
        return "DeleteProfileSyncDataTypeState(" +
               "dataType=" + this.dataType + ", " +
               "titleRes=" + this.titleRes + ", " +
               "countData=" + this.countData + ", " +
               "isSynced=" + this.isSynced + ")";
    }
}

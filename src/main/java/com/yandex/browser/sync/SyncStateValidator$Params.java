/*
 * Immutable set of options for one login-state validation: the reason it runs plus three switches
 * for native state checking, account existence checking and sync preference migration. Equality,
 * hashing and the text form cover all four fields, so equal params can stand in for each other as
 * keys.
 */
package com.yandex.browser.sync;

public final class SyncStateValidator$Params {
    public final boolean checkAccountExistence;
    public final boolean checkNativeState;
    public final boolean migrateSyncPreferences;
    public final SyncStateValidator.Reason reason;

    public SyncStateValidator$Params(SyncStateValidator.Reason reason, boolean checkNativeState, boolean checkAccountExistence, boolean migrateSyncPreferences) {
        this.reason = reason;
        this.checkNativeState = checkNativeState;
        this.checkAccountExistence = checkAccountExistence;
        this.migrateSyncPreferences = migrateSyncPreferences;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncStateValidator$Params)) {
            return false;
        }
        SyncStateValidator$Params params = (SyncStateValidator$Params) obj;
        // Reason is an enum, so comparing it by reference is exact.
        if (this.reason != params.reason || this.checkNativeState != params.checkNativeState || this.checkAccountExistence != params.checkAccountExistence || this.migrateSyncPreferences != params.migrateSyncPreferences) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash; reason must not be null or this throws. With all flags
        // false it is ((r*31+1237)*31+1237)*31+1237, where r is the reason's hash and 1237 is
        // Boolean.hashCode(false); int overflow wraps.
        int result = this.reason.hashCode() * 31;
        result = (result + Boolean.hashCode(this.checkNativeState)) * 31;
        result = (result + Boolean.hashCode(this.checkAccountExistence)) * 31;
        return Boolean.hashCode(this.migrateSyncPreferences) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Params(reason=");
        sb.append(this.reason);
        sb.append(", checkNativeState=");
        sb.append(this.checkNativeState);
        sb.append(", checkAccountExistence=");
        sb.append(this.checkAccountExistence);
        sb.append(", migrateSyncPreferences=");
        sb.append(this.migrateSyncPreferences);
        sb.append(")");
        return sb.toString();
    }
}

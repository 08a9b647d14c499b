/*
 * Immutable sync state meaning sync is running, carrying whether local changes are still waiting
 * to be sent; equality, hashing and toString use only that flag.
 */
package com.yandex.browser.sync;

public final class SyncStateProvider$SyncState$SUCCESS implements SyncStateProvider$SyncState {
    public final boolean hasRemainingLocalChanges;

    public SyncStateProvider$SyncState$SUCCESS(boolean hasRemainingLocalChanges) {
        this.hasRemainingLocalChanges = hasRemainingLocalChanges;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncStateProvider$SyncState$SUCCESS)) {
            return false;
        }
        SyncStateProvider$SyncState$SUCCESS success = (SyncStateProvider$SyncState$SUCCESS) obj;
        // Two SUCCESS values with the same flag are equal even when they are distinct objects,
        // since the state holds nothing else.
        if (this.hasRemainingLocalChanges == success.hasRemainingLocalChanges) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasRemainingLocalChanges);
    }

    @Override
    public final String toString() {
        return "SUCCESS(hasRemainingLocalChanges=" + this.hasRemainingLocalChanges + ')';
    }
}

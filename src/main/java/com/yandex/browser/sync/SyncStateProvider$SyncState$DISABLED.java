/*
 * Immutable sync state meaning sync is off, carrying whether the server turned it off; equality,
 * hashing and the text form depend only on that one flag, so two instances with the same flag are
 * interchangeable.
 */
package com.yandex.browser.sync;

public final class SyncStateProvider$SyncState$DISABLED implements SyncStateProvider$SyncState {
    public final boolean isTurnedOffFromServer;

    public SyncStateProvider$SyncState$DISABLED(boolean isTurnedOffFromServer) {
        this.isTurnedOffFromServer = isTurnedOffFromServer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncStateProvider$SyncState$DISABLED)) {
            return false;
        }
        SyncStateProvider$SyncState$DISABLED disabled = (SyncStateProvider$SyncState$DISABLED) obj;
        if (this.isTurnedOffFromServer == disabled.isTurnedOffFromServer) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching equals, which also
        // compares only the flag.
        return Boolean.hashCode(this.isTurnedOffFromServer);
    }

    @Override
    public final String toString() {
        return "DISABLED(isTurnedOffFromServer=" + this.isTurnedOffFromServer + ')';
    }
}

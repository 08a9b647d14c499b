/*
 * Singleton state for a sync that succeeded. isSyncFinished returns true here, as it does for
 * Failed.
 */
package com.yandex.pay.data.remoteconfig.api;

public final class RemoteConfig$SyncState$Finished implements RemoteConfig$SyncState {
    public static final RemoteConfig$SyncState$Finished INSTANCE = new RemoteConfig$SyncState$Finished();

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type, not identity, so an instance made through the implicit public
        // constructor still equals INSTANCE.
        return this == obj || obj instanceof RemoteConfig$SyncState$Finished;
    }

    @Override
    public final int hashCode() {
        return -136842844;
    }

    @Override
    public final boolean isSyncFinished() {
        return true;
    }

    @Override
    public final String toString() {
        return "Finished";
    }
}

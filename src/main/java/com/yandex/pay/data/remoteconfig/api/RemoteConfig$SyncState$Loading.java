/*
 * Singleton state for a sync in progress. Like Initial, isSyncFinished returns false for it.
 */
package com.yandex.pay.data.remoteconfig.api;

public final class RemoteConfig$SyncState$Loading implements RemoteConfig$SyncState {
    public static final RemoteConfig$SyncState$Loading INSTANCE = new RemoteConfig$SyncState$Loading();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof RemoteConfig$SyncState$Loading;
    }

    @Override
    public final int hashCode() {
        // Any fixed value would satisfy equals here, as long as it is the same for every Loading
        // instance.
        return 1739440586;
    }

    @Override
    public final boolean isSyncFinished() {
        return false;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}

/*
 * Singleton state for a sync that failed but still counts as finished, because isSyncFinished
 * returns true.
 */
package com.yandex.pay.data.remoteconfig.api;

public final class RemoteConfig$SyncState$Failed implements RemoteConfig$SyncState {
    public static final RemoteConfig$SyncState$Failed INSTANCE = new RemoteConfig$SyncState$Failed();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof RemoteConfig$SyncState$Failed;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, which treats every instance of
        // this class as equal.
        return 1672767983;
    }

    @Override
    public final boolean isSyncFinished() {
        return true;
    }

    @Override
    public final String toString() {
        return "Failed";
    }
}

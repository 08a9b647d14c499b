/*
 * Singleton state for before any sync has started. isSyncFinished returns false, so this state
 * does not count as done.
 */
package com.yandex.pay.data.remoteconfig.api;

public final class RemoteConfig$SyncState$Initial implements RemoteConfig$SyncState {
    public static final RemoteConfig$SyncState$Initial INSTANCE = new RemoteConfig$SyncState$Initial();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof RemoteConfig$SyncState$Initial;
    }

    @Override
    public final int hashCode() {
        // The constant hash matches the type-based equals, because every Initial instance must
        // hash alike.
        return -943835182;
    }

    @Override
    public final boolean isSyncFinished() {
        return false;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}

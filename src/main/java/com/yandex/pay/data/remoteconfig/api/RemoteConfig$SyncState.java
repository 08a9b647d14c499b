/*
 * Common contract for sync states: each one reports whether syncing has reached an end, whether it
 * succeeded or failed.
 */
package com.yandex.pay.data.remoteconfig.api;

public interface RemoteConfig$SyncState {
    boolean isSyncFinished();
}

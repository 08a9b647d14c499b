/*
 * Receives the outcome of a database sync, identified by the YDSContext the sync ran in.
 */
package com.yandex.datasync.internal.operation.network;

import com.yandex.datasync.YDSContext;

public interface DatabaseSyncOperation$Callback {
    /**
     * DatabaseSyncOperation.sync calls this after all observers have been notified, and only when
     * a callback was supplied.
     */
    void onSyncSuccess(YDSContext ydsContext);

    /**
     * Counterpart for a sync that did not complete.
     */
    void onSyncFailed(YDSContext ydsContext);
}

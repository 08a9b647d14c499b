/*
 * Receives data sync's outcomes as callbacks, one method per kind of result: resets and full syncs
 * pass the context and names, reads pass the retrieved model, some with its revision, and failures
 * pass an Error.
 */
package com.yandex.datasync;

import com.yandex.datasync.wrappedModels.Collection;
import com.yandex.datasync.wrappedModels.Database;
import com.yandex.datasync.wrappedModels.DatabaseList;
import com.yandex.datasync.wrappedModels.Error;
import com.yandex.datasync.wrappedModels.Snapshot;

/** Hears the results of data sync's requests and syncs. */
public interface WrappersObserver {
    void notifyCollectionReseted(YDSContext context, String dbName, String collectionName);

    void notifyCollectionRetrieved(Collection collection, long revision);

    void notifyDatabaseCreated(Database database);

    void notifyDatabaseInfoRetrieved(Database database);

    void notifyDatabaseListRetrieved(DatabaseList dbList);

    void notifyDatabaseReseted(YDSContext context, String database);

    void notifyDatabaseSynced(Database database);

    /**
     * A full sync reports only its context, whether it failed or succeeded.
     */
    void notifyFullSyncFailed(YDSContext context);

    void notifyFullSyncSuccess(YDSContext context);

    void notifySnapshotRetrieved(Snapshot snapshot, long revision);

    void notifyError(Error error);
}

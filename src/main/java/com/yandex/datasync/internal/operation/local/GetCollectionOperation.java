/*
 * Runs one of two local actions on a single collection, chosen by the classId given to the
 * constructor. With classId 0 it checks hasDatabase$1, reads the collection through a
 * BackupRepository and passes the SnapshotResponse to the RawDataObserver. A NotSyncedException or
 * any BaseException goes to that observer's notifyError instead. With any other classId it deletes
 * the collection's rows from the record table inside a transaction, then logs the start and end of
 * a reset notification with the milliseconds spent. All state is final fields set once in the
 * constructor.
 */
package com.yandex.datasync.internal.operation.local;

import com.yandex.datasync.WrappersObserver;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.exceptions.BaseException;
import com.yandex.datasync.internal.api.exceptions.NotSyncedException;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.repository.BackupRepository;
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.response.SnapshotResponse;
import com.yandex.datasync.internal.observer.RawDataObserver;
import com.yandex.datasync.internal.operation.Operation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Class id 0 retrieves a collection, any other id resets (deletes the records of) it.
 */
@SuppressWarnings("HiddenField")
public final class GetCollectionOperation implements Operation {
    /**
     * Selects the branch in both run and toString: 0 means retrieve and every other value means
     * reset.
     */
    public final int classId;
    public final DatabaseManager databaseManager;
    public final String databaseId;
    public final YDSContext databaseContext;
    public final RawDataObserver observable;
    public final String collectionId;

    /**
     * Only stores its arguments; nothing touches the database until run is called.
     */
    public GetCollectionOperation(
        YDSContext context,
        String id,
        String collectionId,
        DatabaseManager databaseManager,
        RawDataObserver observable,
        int classId
    ) {
        this.classId = classId;
        this.databaseContext = context;
        this.databaseId = id;
        this.collectionId = collectionId;
        this.databaseManager = databaseManager;
        this.observable = observable;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0: {
                // Checking first keeps the read away from an absent database, and the else branch
                // reports that case as an error rather than throwing.
                if (databaseManager.hasDatabase$1(databaseContext, databaseId)) {
                    try {
                        // The last argument, 2, is passed to BackupRepository as it stands; its
                        // meaning is decided there.
                        final BackupRepository repository = new BackupRepository(
                            databaseManager,
                            databaseContext,
                            databaseId,
                            2
                        );
                        // A BaseException thrown while building or reading the repository is
                        // caught below and sent to notifyError, so run does not propagate it.
                        SnapshotResponse response = repository.get(this.collectionId);

                        // Observers hear of the collection only after a successful read.
                        observable.notifyCollectionRetrieved(
                            databaseContext,
                            databaseId,
                            collectionId,
                            response
                        );
                    } catch (BaseException e) {
                        observable.notifyError(e);
                    }
                } else {
                    // For a database id "d1" the message is "not synced: " followed by the
                    // context's toString, a space, and "d1".
                    String message = "not synced: " + databaseContext + " " + databaseId;
                    observable.notifyError(new NotSyncedException(message));
                }
                return;
            }
            default: {
                // The reset branch opens the database directly, without the hasDatabase$1 check
                // that the retrieve branch uses.
                SQLiteDatabaseWrapper wrapper = databaseManager.openDatabaseWrapped(databaseContext, databaseId);
                // The collection id is bound as a selection argument instead of being concatenated
                // into the SQL.
                String[] whereArgs = {collectionId};
                wrapper.beginTransaction();
                // Removes every record row whose collection_id matches; if no rows match, nothing
                // is deleted and no error is raised.
                wrapper.database.delete("record", "collection_id =? ", whereArgs);
                // setTransactionSuccessful comes before endTransaction, the order the usual SQLite
                // transaction pattern needs for the delete to be committed.
                wrapper.setTransactionSuccessful();
                wrapper.endTransaction();
                RawDataObserver observer = observable;
                // Taken before the loop so the duration logged at the end covers the notification
                // pass.
                long nanoTime = System.nanoTime();
                Logger logger = observer.logger;
                logger.debug("started notifyCollectionReseted()");
                for (WrappersObserver wrappersObserver : observer.observers) {
                    // wrappers do not react to collection resets
                }
                logger.debug("ended notifyCollectionReseted() (" + Logger.msSpentFrom(nanoTime) + "ms)");
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Names the string after the branch: 0 gives GetCollectionOperation and any other id gives
        // ResetCollectionOperation.
        switch (classId) {
            case 0:
                return "GetCollectionOperation{" +
                    "databaseContext=" + databaseContext +
                    ", databaseId='" + databaseId + '\'' +
                    ", collectionId='" + collectionId + '\'' +
                    '}';
            default:
                return "ResetCollectionOperation{collectionId='" + collectionId + "', databaseId='" + databaseId
                    + "', databaseContext=" + databaseContext + "}";
        }
    }
}

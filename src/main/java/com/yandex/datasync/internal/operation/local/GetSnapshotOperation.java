/*
 * Runs one of three whole-database actions chosen by classId. With 0 it reads the full snapshot
 * through a BackupRepository and hands it to the RawDataObserver. With 1 it creates the database
 * when hasDatabase$1 reports it absent. Any other value resets the database and tells every
 * WrappersObserver. Creation and reset hand an ExoDivPlayer$$ExternalSyntheticLambda0, built from
 * this operation and a number, to databaseManager.manipulateDbLocked. A missing database, an
 * existing one, or a BaseException from the read is reported through notifyError rather than
 * thrown.
 */
package com.yandex.datasync.internal.operation.local;

import com.yandex.datasync.WrappersObserver;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.internal.api.exceptions.BaseException;
import com.yandex.datasync.internal.api.exceptions.DatabaseAlreadyExistsException;
import com.yandex.datasync.internal.api.exceptions.NotSyncedException;
import com.yandex.datasync.internal.database.DatabaseManager;
import com.yandex.datasync.internal.database.repository.BackupRepository;
import com.yandex.datasync.internal.logging.Logger;
import com.yandex.datasync.internal.model.response.SnapshotResponse;
import com.yandex.datasync.internal.observer.RawDataObserver;
import com.yandex.datasync.internal.operation.Operation;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Class id 0 retrieves a snapshot, 1 creates the database, any other id resets it.
 */
@SuppressWarnings("HiddenField")
public final class GetSnapshotOperation implements Operation {
    /**
     * 0 retrieves, 1 creates, and any other value resets; toString separately recognises 1 and 2.
     */
    public final int classId;
    public final DatabaseManager databaseManager;
    public final String databaseId;
    public final YDSContext databaseContext;
    public final RawDataObserver observable;

    public GetSnapshotOperation(
        YDSContext context,
        String id,
        DatabaseManager databaseManager,
        RawDataObserver observable,
        int classId
    ) {
        this.classId = classId;
        this.databaseContext = context;
        this.databaseId = id;
        this.databaseManager = databaseManager;
        this.observable = observable;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0: {
                // The same existence check as the collection read; without it the read would run
                // against a database that is not there.
                if (databaseManager.hasDatabase$1(databaseContext, databaseId)) {
                    try {
                        final BackupRepository repository = new BackupRepository(
                            databaseManager,
                            databaseContext,
                            databaseId,
                            2
                        );
                        // Called with no collection id, so the response covers the whole database
                        // rather than one collection.
                        SnapshotResponse response = repository.get();
                        observable.notifySnapshotRetrieved(
                            databaseContext,
                            databaseId,
                            response
                        );
                    } catch (BaseException e) {
                        observable.notifyError(e);
                    }
                } else {
                    String message = "not synced: " + databaseContext + " " + databaseId;
                    observable.notifyError(new NotSyncedException(message));
                }
                return;
            }
            case 1: {
                // Creation happens only when the database is absent.
                if (!databaseManager.hasDatabase$1(databaseContext, databaseId)) {
                    databaseManager.manipulateDbLocked(new ExoDivPlayer$$ExternalSyntheticLambda0(this, 18));
                } else {
                    // Uses name() on the context, giving for example "databaseContext: " plus the
                    // context's name, then " databaseId: d1".
                    String message = "databaseContext: " + databaseContext.name() + " databaseId: " + databaseId;
                    observable.notifyError(new DatabaseAlreadyExistsException(message));
                }
                return;
            }
            default: {
                // No existence check is made here, and the observers below are told only after
                // manipulateDbLocked returns.
                databaseManager.manipulateDbLocked(new ExoDivPlayer$$ExternalSyntheticLambda0(this, 19));
                RawDataObserver observer = observable;
                long nanoTime = System.nanoTime();
                Logger logger = observer.logger;
                logger.debug("started notifyDatabaseReseted()");
                for (WrappersObserver wrappersObserver : observer.observers) {
                    // Each wrapper receives the same context and id.
                    wrappersObserver.notifyDatabaseReseted(databaseContext, databaseId);
                }
                logger.debug("ended notifyDatabaseReseted() (" + Logger.msSpentFrom(nanoTime) + "ms)");
                return;
            }
        }
    }

    @Override
    public String toString() {
        // classId 0, and any value other than 1 or 2, falls back to Object's class-name-and-hash
        // form.
        switch (classId) {
            case 1:
                return "CreateDatabaseOperation{databaseId='" + databaseId + "', databaseContext=" + databaseContext
                    + "}";
            case 2:
                return "ResetDatabaseOperation{databaseContext=" + databaseContext
                    + ", databaseId='" + databaseId + "'}";
            default:
                return super.toString();
        }
    }
}

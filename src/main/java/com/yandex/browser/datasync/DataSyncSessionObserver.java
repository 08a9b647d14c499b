/*
 * Routes DataSync callbacks for one session according to mClassId, which picks one of four roles:
 * 0 waits for database info, 1 waits for database creation, 2 waits for a snapshot and 3 follows
 * an ongoing sync. Roles 0 and 1 chain for a PushesTopicsSession: a missing database reported to
 * role 0 spawns a role-1 observer that creates it, and success in either role moves on through
 * DataSyncSession.updateSnapshot. Most handlers deregister the observer once their step ends, so
 * an instance serves one request. Callbacks a role does not handle either do nothing or fall
 * through to WrappersObserverStub. Snapshot and sync results reach UI code through
 * YPay.runOnUiThread.
 */
package com.yandex.browser.datasync;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.history.TopSitesRunnable;
import com.yandex.datasync.DataSyncManager;
import com.yandex.datasync.ErrorType;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.wrappedModels.Database;
import com.yandex.datasync.wrappedModels.Snapshot;
import com.yandex.pay.base.api.YPay;

import java.util.Objects;

public final class DataSyncSessionObserver extends WrappersObserverStub {

    /**
     * Selects the role every callback switches on; a value outside 0–3 reaches only the default
     * branches, which in notifyError means the sync-error handling.
     */
    public final int mClassId;
    /**
     * Roles 0, 1 and 2 cast this to PushesTopicsSession, so those roles throw ClassCastException
     * for any other session type.
     */
    public final DataSyncSession mSession;

    public DataSyncSessionObserver(DataSyncSession session, int classId) {
        super(0);
        this.mClassId = classId;
        this.mSession = session;
    }

    @Override // com.yandex.datasync.WrappersObserver
    public void notifyDatabaseCreated(Database databaseInfo) {
        // Role 1 moves from creation on to the snapshot, and role 3 restarts sync now that the
        // database exists. Role 0 and the others ignore this event without calling the stub.
        switch (mClassId) {
            case 1: {
                PushesTopicsSession session = (PushesTopicsSession) mSession;
                session.removeObserver(this);
                DataSyncSession.updateSnapshot(session);
                break;
            }
            case 3: {
                DataSyncSession session = mSession;
                session.removeObserver(this);
                session.sync();
                break;
            }
            default:
                break;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public void notifyDatabaseInfoRetrieved(Database database) {
        // When role 0 finds the database already present, it skips creation and goes straight to
        // updateSnapshot.
        switch (mClassId) {
            case 0: {
                PushesTopicsSession session = (PushesTopicsSession) mSession;
                session.removeObserver(this);
                DataSyncSession.updateSnapshot(session);
                return;
            }
            case 3: {
                DataSyncSession session = mSession;
                session.removeObserver(this);
                session.sync();
                return;
            }
            default:
                super.notifyDatabaseInfoRetrieved(database);
                return;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public void notifyDatabaseReseted(YDSContext context, String database) {
        // Role 3 gets here after its own resetDatabase call in notifyError. It stays registered
        // until this point, so the reset is followed by a fresh sync.
        switch (mClassId) {
            case 3:
                DataSyncSession session = mSession;
                session.removeObserver(this);
                session.sync();
                return;
            default:
                super.notifyDatabaseReseted(context, database);
                return;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public void notifyDatabaseSynced(Database database) {
        switch (mClassId) {
            case 2:
                PushesTopicsSession session = (PushesTopicsSession) mSession;
                // Role 2 stays registered here and deregisters only in notifySnapshotRetrieved or
                // notifyError.
                session.mDataSyncManager.requestLocalDatabase(YDSContext.APP, session.mDatabaseName);
                return;
            case 3:
                DataSyncSession session2 = mSession;
                // Marks the session's changes as synced, then reloads the local copy of the
                // database.
                session2.mHasUnsynchronizedChanges = false;
                session2.mDataSyncManager.requestLocalDatabase(DataSyncSession.DATA_SYNC_CONTEXT_APP,
                        session2.mDatabaseName);
                Storage listener = session2.mListener;
                // The listener is read once and captured. The preference store runs later on the
                // UI thread, and nothing is posted when no listener is set.
                if (listener != null) {
                    YPay.runOnUiThread(() -> {
                        DataSyncController dataSyncController = (DataSyncController) listener.mPreferences;
                        dataSyncController.mPreferencesManager.portalPushesTopicsAlreadySynced.store(Boolean.TRUE);
                    }, 6);
                    return;
                }
                return;
            default:
                super.notifyDatabaseSynced(database);
                return;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public final void notifyError(com.yandex.datasync.wrappedModels.Error error) {
        switch (mClassId) {
            case 0:
                // Database info request
                PushesTopicsSession session = (PushesTopicsSession) mSession;
                session.removeObserver(this);
                // Only a missing database is recovered from. Any other error ends the chain, with
                // this observer already deregistered.
                if (error.errorType != ErrorType.HTTP_NOT_FOUND) {
                    return;
                }
                // Create database since it was not found on the server
                DataSyncSessionObserver observer =
                        new DataSyncSessionObserver(session, 1);
                // The role-1 observer is registered before createDatabase, so the creation result
                // reaches it.
                session.mDataSyncManager.addObserver(observer);
                session.mDataSyncManager.createDatabase(DataSyncSession.DATA_SYNC_CONTEXT_APP,
                        session.mDatabaseName);
                return;
            case 1:
                // Database creation
                PushesTopicsSession session2 = (PushesTopicsSession) mSession;
                session2.removeObserver(this);
                switch (error.errorType) {
                    // Each retry gets a fresh role-1 observer because this one has just
                    // deregistered. Retries continue for as long as creation keeps returning
                    // HTTP_NOT_FOUND.
                    case HTTP_NOT_FOUND:
                        // Database does not exist, create it
                        DataSyncSessionObserver observer2 =
                                new DataSyncSessionObserver(session2, 1);
                        session2.mDataSyncManager.addObserver(observer2);
                        session2.mDataSyncManager.createDatabase(DataSyncSession.DATA_SYNC_CONTEXT_APP,
                                session2.mDatabaseName);
                        return;
                    // An existing database serves as well as a newly created one, so the chain
                    // continues to the snapshot.
                    case DATABASE_ALREADY_EXISTS:
                        DataSyncSession.updateSnapshot(session2);
                        return;
                    default:
                        return;
                }
            case 2:
                // Snapshot request
                PushesTopicsSession session3 = (PushesTopicsSession) mSession;
                session3.removeObserver(this);
                return;
            default:
                // SyncingObserver
                DataSyncSession syncSession = mSession;
                String databaseName = syncSession.mDatabaseName;
                DataSyncManager dataSyncManager = syncSession.mDataSyncManager;

                Objects.toString(error);
                String description = error.description;

                // A null description becomes empty, so the contains check below cannot throw.
                if (description == null) {
                    description = "";
                }

                switch (error.errorType) {
                    case HTTP_NOT_FOUND:
                        // Create database since it was not found on the server
                        dataSyncManager.createDatabase(DataSyncSession.DATA_SYNC_CONTEXT_APP, databaseName);
                        return;
                    case HTTP_BAD_REQUEST:
                        if (description.contains("Unable to apply delta")) {
                            // Database is bad. Reset and force resync.
                            dataSyncManager.resetDatabase(DataSyncSession.DATA_SYNC_CONTEXT_APP, databaseName);
                            return;
                        } else {
                            // Bad request, cancel further sync retries
                            syncSession.removeObserver(this);
                            return;
                        }
                    case UNKNOWN:
                        // Cancel further sync retries since something is broken
                        syncSession.removeObserver(this);
                        return;
                    case HTTP_UNAUTHORIZED:
                        syncSession.removeObserver(this);
                        // The observer is deregistered before sync(), so this instance handles no
                        // further callbacks from the retried sync.
                        syncSession.sync();
                        return;
                    case NOT_SYNCED:
                    case DATABASE_ALREADY_EXISTS:
                        syncSession.removeObserver(this);
                        syncSession.sync(); // Retry sync
                        return;
                    default:
                        // In all other cases cancel sync retries
                        syncSession.removeObserver(this);
                        return;
                }
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public void notifyFullSyncFailed(YDSContext context) {
        switch (mClassId) {
            case 3:
                DataSyncSession session = mSession;
                // A failed full sync still reloads the local database, and the observer stays
                // registered.
                session.mDataSyncManager.requestLocalDatabase(DataSyncSession.DATA_SYNC_CONTEXT_APP,
                        session.mDatabaseName);
                return;
            default:
                super.notifyFullSyncFailed(context);
                return;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public void notifySnapshotRetrieved(Snapshot snapshot, long version) {
        switch (mClassId) {
            // Role 2 deregisters before posting and role 3 after. Both hand the snapshot to
            // UI-thread code, each through a different runnable kind.
            case 2:
                PushesTopicsSession session = (PushesTopicsSession) mSession;
                session.removeObserver(this);
                YPay.runOnUiThread(new TopSitesRunnable(11, this, snapshot), 6);
                return;
            case 3:
                YPay.runOnUiThread(new TopSitesRunnable(12, this, snapshot), 6);
                mSession.removeObserver(this);
                return;
            default:
                return;
        }
    }
}

/*
 * Gives WrappersObserver a base implementation in which every callback does nothing, so subclasses
 * override only the ones they handle. Most callbacks switch on mClassId and, for 0 or 2, call a
 * matching private empty method, while any other value returns at once, so each path is a no-op.
 * notifyDatabaseCreated and notifySnapshotRetrieved are empty and open to override. The
 * collection, database list and full sync success callbacks are final and stay no-ops in every
 * subclass.
 */
package com.yandex.browser.datasync;

import com.yandex.datasync.WrappersObserver;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.wrappedModels.Collection;
import com.yandex.datasync.wrappedModels.Database;
import com.yandex.datasync.wrappedModels.DatabaseList;
import com.yandex.datasync.wrappedModels.Snapshot;

public abstract class WrappersObserverStub implements WrappersObserver {
    /**
     * Read by every dispatching switch here; a subclass field of the same name does not replace
     * it, so these switches see the value passed to this constructor.
     */
    public final int mClassId;

    public WrappersObserverStub(int classId) {
        this.mClassId = classId;
    }

    /**
     * Empty private targets, one pair per callback for ids 0 and 2; since none has a body,
     * dispatch gives the same result for every id.
     */
    private final void notifyCollectionResetedStub(
            YDSContext context, String dbName, String collectionName) {
    }

    private final void notifyCollectionResetedEmptyObserver(
            YDSContext context, String dbName, String collectionName) {
    }

    private final void notifyCollectionRetrievedStub(Collection collection, long revision) {
    }

    private final void notifyCollectionRetrievedEmptyObserver(Collection collection, long revision) {
    }

    private void notifyDatabaseInfoRetrievedStub(Database database) {
    }

    private void notifyDatabaseInfoRetrievedEmptyObserver(Database database) {
    }

    private final void notifyDatabaseListRetrievedStub(DatabaseList dbList) {
    }

    private final void notifyDatabaseListRetrievedEmptyObserver(DatabaseList dbList) {
    }

    private void notifyDatabaseResetedStub(YDSContext context, String database) {
    }

    private void notifyDatabaseResetedEmptyObserver(YDSContext context, String database) {
    }

    private void notifyDatabaseSyncedStub(Database database) {
    }

    private void notifyDatabaseSyncedEmptyObserver(Database database) {
    }

    private void notifyFullSyncFailedStub(YDSContext context) {
    }

    private void notifyFullSyncFailedEmptyObserver(YDSContext context) {
    }

    private final void notifyFullSyncSuccessStub(YDSContext context) {
    }

    private final void notifyFullSyncSuccessEmptyObserver(YDSContext context) {
    }

    /**
     * Final, so no subclass can act on a collection reset; every id ends with no effect.
     */
    @Override // com.yandex.datasync.WrappersObserver
    public final void notifyCollectionReseted(YDSContext context, String dbName, String collectionName) {
        switch (mClassId) {
            case 0:
                notifyCollectionResetedStub(context, dbName, collectionName);
                return;
            case 2:
                notifyCollectionResetedEmptyObserver(context, dbName, collectionName);
                return;
            default:
                return;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public final void notifyCollectionRetrieved(Collection collection, long revision) {
        switch (mClassId) {
            case 0:
                notifyCollectionRetrievedStub(collection, revision);
                return;
            case 2:
                notifyCollectionRetrievedEmptyObserver(collection, revision);
                return;
            default:
                return;
        }
    }

    /**
     * Empty and not final, so DataSyncSessionObserver supplies its own creation handling.
     */
    @Override // com.yandex.datasync.WrappersObserver
    public void notifyDatabaseCreated(Database database) {
    }

    /**
     * DataSyncSessionObserver reaches this through super for roles it does not handle; it passes 0
     * to this constructor, so the case 0 empty method runs.
     */
    @Override // com.yandex.datasync.WrappersObserver
    public void notifyDatabaseInfoRetrieved(Database database) {
        switch (mClassId) {
            case 0:
                notifyDatabaseInfoRetrievedStub(database);
                return;
            case 2:
                notifyDatabaseInfoRetrievedEmptyObserver(database);
                return;
            default:
                return;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public final void notifyDatabaseListRetrieved(DatabaseList dbList) {
        switch (mClassId) {
            case 0:
                notifyDatabaseListRetrievedStub(dbList);
                return;
            case 2:
                notifyDatabaseListRetrievedEmptyObserver(dbList);
                return;
            default:
                return;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public void notifyDatabaseReseted(YDSContext context, String database) {
        switch (mClassId) {
            case 0:
                notifyDatabaseResetedStub(context, database);
                return;
            case 2:
                notifyDatabaseResetedEmptyObserver(context, database);
                return;
            default:
                return;
        }
    }

    /**
     * Overridable like notifyDatabaseReseted and notifyFullSyncFailed; a subclass calling super
     * here gets no side effect.
     */
    @Override // com.yandex.datasync.WrappersObserver
    public void notifyDatabaseSynced(Database database) {
        switch (mClassId) {
            case 0:
                notifyDatabaseSyncedStub(database);
                return;
            case 2:
                notifyDatabaseSyncedEmptyObserver(database);
                return;
            default:
                return;
        }
    }

    @Override // com.yandex.datasync.WrappersObserver
    public void notifyFullSyncFailed(YDSContext context) {
        switch (mClassId) {
            case 0:
                notifyFullSyncFailedStub(context);
                return;
            case 2:
                notifyFullSyncFailedEmptyObserver(context);
                return;
            default:
                return;
        }
    }

    /**
     * Final and empty on every path, so a successful full sync is not acted on by any subclass.
     */
    @Override // com.yandex.datasync.WrappersObserver
    public final void notifyFullSyncSuccess(YDSContext context) {
        switch (mClassId) {
            case 0:
                notifyFullSyncSuccessStub(context);
                return;
            case 2:
                notifyFullSyncSuccessEmptyObserver(context);
                return;
            default:
                return;
        }
    }

    /**
     * Empty and overridable; both the snapshot and the revision are ignored here.
     */
    @Override // com.yandex.datasync.WrappersObserver
    public void notifySnapshotRetrieved(Snapshot snapshot, long revision) {
    }
}

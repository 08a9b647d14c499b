/*
 * Watches one local snapshot load started by the reload runnable. A retrieved snapshot is stored
 * through setSnapshot and the observer unregisters. Every snapshot observer is then told the
 * snapshot changed, and the task listener gets onFinish. A NOT_SYNCED error makes it create the
 * database, and notifyDatabaseCreated repeats the local request while the observer stays
 * registered. Any other error unregisters it and calls onError.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.datasync.WrappersObserverStub;
import com.yandex.datasync.DataSyncManager;
import com.yandex.datasync.ErrorType;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.wrappedModels.Database;
import com.yandex.datasync.wrappedModels.Snapshot;

public final class DatasyncControllerImpl$LocalSnapshotObserver extends WrappersObserverStub {
    public final DatasyncControllerImpl controller;
    public final DatasyncController$TaskListener mTaskListener;
    public final boolean mShouldNotifyListeners;

    public DatasyncControllerImpl$LocalSnapshotObserver(DatasyncControllerImpl datasyncControllerImpl, DatasyncController$TaskListener taskListener, boolean shouldNotifyListeners) {
        super(1);
        controller = datasyncControllerImpl;
        mTaskListener = taskListener;
        mShouldNotifyListeners = shouldNotifyListeners;
    }

    @Override
    public final void notifyDatabaseCreated(Database database) {
        // The retry reuses this observer, which is still registered, so the next result also lands
        // here.
        controller.mDataSyncManager.requestLocalDatabase(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, controller.mDbName);
    }

    @Override
    public final void notifySnapshotRetrieved(Snapshot snapshot, long serverId) {
        // setSnapshot runs first so the observers notified below read the new snapshot. The flag
        // only decides whether ready callbacks run.
        controller.setSnapshot(snapshot, mShouldNotifyListeners);
        controller.mDataSyncManager.removeObserver(this);
        for (DisabledTopicsObservable$onDataSyncReady$1 snapshotObserver : controller.mSnapshotObservers) {
            DisabledTopicsObservable$onDataSyncReady$1 observer = snapshotObserver;
            observer.this$0.onDataSyncSnapshotChanged();
        }

        // The listener is null when the reload was requested without one, as addCallback does.
        if (mTaskListener != null) {
            mTaskListener.onFinish();
        }
    }

    @Override
    public final void notifyError(com.yandex.datasync.wrappedModels.Error error) {
        DatasyncControllerImpl datasyncControllerImpl = controller;
        DataSyncManager dataSyncManager = datasyncControllerImpl.mDataSyncManager;
        // On NOT_SYNCED the observer stays registered, so the created database is picked up by
        // notifyDatabaseCreated.
        if (error.errorType == ErrorType.NOT_SYNCED) {
            YDSContext context = DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP;
            String databaseName = datasyncControllerImpl.mDbName;
            dataSyncManager.createDatabase(context, databaseName);
        } else {
            if (Log.isEnabled()) {
                error.toString();
            }
            dataSyncManager.removeObserver(this);
            if (mTaskListener != null) {
                mTaskListener.onError();
            }
        }
    }
}

/*
 * Watches one server sync round; sync() adds it, and it drives the follow-up steps from DataSync
 * callbacks. A finished sync clears mHasUnsynchronizedChanges, stamps mLastSyncTimestamp and
 * requests the local database. The retrieved snapshot is stored with callbacks enabled, and
 * snapshot observers are notified. Creating or fetching info on a database gives it an empty title
 * if it has none, and a reset restarts sync with a new observer. Errors are sorted by type into
 * renewing the token, retrying, creating or resetting the database, or giving up by flushing the
 * waiting listeners.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.datasync.WrappersObserverStub;
import com.yandex.datasync.DataSyncManager;
import com.yandex.datasync.YDSContext;
import com.yandex.datasync.wrappedModels.Database;
import com.yandex.datasync.wrappedModels.Snapshot;
import com.yandex.pay.base.api.YPay;

import java.util.Objects;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;

public final class DatasyncControllerImpl$SyncObserver extends WrappersObserverStub {
    public final DatasyncControllerImpl controller;

    public DatasyncControllerImpl$SyncObserver(DatasyncControllerImpl datasyncControllerImpl) {
        super(1);
        controller = datasyncControllerImpl;
    }

    @Override
    public final void notifyDatabaseSynced(Database database) {
        // The flag is cleared before the local request so isSyncNeeded sees no pending changes.
        // The timestamp starts the 60-second window.
        controller.mHasUnsynchronizedChanges = false;
        controller.mLastSyncTimestamp = System.currentTimeMillis();
        DatasyncControllerImpl datasyncControllerImpl = controller;
        datasyncControllerImpl.mDataSyncManager.requestLocalDatabase(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, datasyncControllerImpl.mDbName);
    }

    @Override
    public final void notifyFullSyncFailed(YDSContext context) {
        // Even after a failed full sync the local database is requested, so the snapshot path
        // still runs.
        controller.mDataSyncManager.requestLocalDatabase(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, controller.mDbName);
    }

    @Override
    public final void notifyError(final com.yandex.datasync.wrappedModels.Error error) {
        final DatasyncControllerImpl datasyncControllerImpl = controller;
        final DatasyncAccountManagerImpl accountManager = datasyncControllerImpl.mAccountManager;
        String databaseName = datasyncControllerImpl.mDbName;
        final DataSyncManager dataSyncManager = datasyncControllerImpl.mDataSyncManager;
        if (Log.isEnabled()) {
            Objects.toString(error);
        }
        String rawDescription = error.description;
        // A null description is treated as empty so the contains and startsWith checks below
        // cannot throw.
        String description = rawDescription == null ? "" : rawDescription;
        switch (error.errorType) {
            case HTTP_UNAUTHORIZED: {
                // A null token is replaced by a fixed string so the equals check below still has a
                // value to compare.
                String token = (String) accountManager.currentAccount.quaternary;
                if (token == null) {
                    token = "FALLBACK_OAUTH_TOKEN_PLACEHOLDER";
                }
                // The observer is unregistered before any retry, because sync() adds a new
                // SyncObserver.
                dataSyncManager.removeObserver(this);
                // The same token already failed, do not retry with it
                if (token.equals(datasyncControllerImpl.mLastFailedOAuthToken)) {
                    return;
                }
                // Remembering the token ends a loop: if the renewed sync fails again with this
                // same token, the check above returns without retrying.
                datasyncControllerImpl.mLastFailedOAuthToken = token;
                SdkComponentHolder2 account = accountManager.currentAccount;
                // Both cached account values are cleared and the token is invalidated before the
                // retry.
                account.primary = null;
                account.quaternary = null;
                accountManager.tokenInvalidator.invalidateToken$1();
                // sync() is called directly, skipping the isSyncNeeded check.
                datasyncControllerImpl.sync();
                return;
            }
            case NOT_SYNCED:
            case DATABASE_ALREADY_EXISTS:
                // The round ends here, and requestSync$1 posts a retry only if isSyncNeeded holds.
                // For example, 20 s after a successful sync with no pending changes or account
                // switch, nothing is posted.
                dataSyncManager.removeObserver(this);
                datasyncControllerImpl.requestSync$1();
                return;
            case HTTP_NOT_FOUND:
                // The observer stays registered so notifyDatabaseCreated continues the sync once
                // the database exists.
                dataSyncManager.createDatabase(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, databaseName);
                return;
            case HTTP_BAD_REQUEST: {
                if (description.contains("Unable to apply delta")) {
                    // A delta the server cannot apply resets the database. The observer stays
                    // registered so notifyDatabaseReseted restarts sync.
                    dataSyncManager.resetDatabase(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, databaseName);
                    return;
                }
                YDSContext context = DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP;
                // Other bad requests give up: waiting listeners get onResult and are cleared, and
                // the observer unregisters.
                datasyncControllerImpl.notifyAndClearListeners();
                dataSyncManager.removeObserver(this);
                return;
            }
            case UNKNOWN:
                // A host-resolution failure also posts a controller lambda to YPay.runOnUiThread
                // before the common give-up path.
                if (description.startsWith("Unable to resolve host")) {
                    YPay.runOnUiThread(new AliceFragment$$ExternalSyntheticLambda0(datasyncControllerImpl, 5), 6);
                }
                // falls through
            default: {
                // All remaining error types end the round the same way and leave the snapshot
                // untouched.
                YDSContext context = DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP;
                datasyncControllerImpl.notifyAndClearListeners();
                dataSyncManager.removeObserver(this);
                return;
            }
        }
    }

    @Override
    public final void notifySnapshotRetrieved(Snapshot snapshot, long serverId) {
        YDSContext context = DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP;
        DatasyncControllerImpl datasyncControllerImpl = controller;
        // Ready callbacks are always run here, unlike the local reload, whose flag can turn them
        // off.
        datasyncControllerImpl.setSnapshot(snapshot, true);
        datasyncControllerImpl.mDataSyncManager.removeObserver(this);
        for (DisabledTopicsObservable$onDataSyncReady$1 snapshotObserver : controller.mSnapshotObservers) {
            DisabledTopicsObservable$onDataSyncReady$1 observer = snapshotObserver;
            observer.this$0.onDataSyncSnapshotChanged();
        }
    }

    @Override
    public final void notifyDatabaseCreated(Database database) {
        // A database with no title gets an empty one before syncing again.
        if (database.database.getTitle() == null) {
            DatasyncControllerImpl datasyncControllerImpl = controller;
            datasyncControllerImpl.mDataSyncManager.updateDatabaseTitle(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, datasyncControllerImpl.mDbName, "");
        }
        DatasyncControllerImpl datasyncControllerImpl2 = controller;
        datasyncControllerImpl2.mDataSyncManager.removeObserver(this);
        // The observer is removed first because sync() registers a new SyncObserver, and leaving
        // both would handle the next round twice.
        datasyncControllerImpl2.sync();
    }

    @Override
    public final void notifyDatabaseInfoRetrieved(Database database) {
        // Handled the same way as notifyDatabaseCreated.
        if (database.database.getTitle() == null) {
            DatasyncControllerImpl datasyncControllerImpl = controller;
            datasyncControllerImpl.mDataSyncManager.updateDatabaseTitle(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, datasyncControllerImpl.mDbName, "");
        }
        DatasyncControllerImpl datasyncControllerImpl2 = controller;
        datasyncControllerImpl2.mDataSyncManager.removeObserver(this);
        datasyncControllerImpl2.sync();
    }

    @Override
    public final void notifyDatabaseReseted(YDSContext context, String database) {
        DatasyncControllerImpl datasyncControllerImpl = controller;
        datasyncControllerImpl.mDataSyncManager.removeObserver(this);
        // sync() only clears the flag instead of syncing when mNeedSkipFirstServerSync is set.
        datasyncControllerImpl.sync();
    }
}

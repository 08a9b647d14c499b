/*
 * Maps the native overall sync status into one of the SyncState values. getSyncState reads the
 * status through the bridge held by the info service and walks a fixed priority list, so when
 * several status flags are set, only the first match decides the result.
 */
package com.yandex.browser.sync;

import J.N;

import androidx.room.util.DBUtilApp;

import com.yandex.android.common.logger.Log;

public final class SyncStateProviderImpl implements SyncStateProvider {
    public final SyncManager syncManager;
    public final SyncInfoServiceImpl syncInfoService;

    public SyncStateProviderImpl(SyncManagerImpl syncManager, SyncInfoServiceImpl syncInfoService) {
        this.syncManager = syncManager;
        this.syncInfoService = syncInfoService;
    }

    public final SyncStateProvider$SyncState getSyncState() {
        SyncOverallStatus status;
        SyncStateProvider$SyncState state;
        SyncInfoServiceBridge syncInfoServiceBridge = this.syncInfoService.syncInfoServiceBridge;
        boolean turnedOffFromServer = false;
        // With no bridge there is no status, which ends up as DISABLED(false).
        if (syncInfoServiceBridge != null) {
            status = (SyncOverallStatus) N.Mv$kMSA8(syncInfoServiceBridge.mNativeSyncInfoServiceBridge, syncInfoServiceBridge);
        } else {
            status = null;
        }
        // Off, missing or server-disabled wins over every other flag; only the server case sets
        // the DISABLED flag to true.
        if (status == null || !status.isTurnedOn || status.isTurnedOffFromServer) {
            if (status != null && status.isTurnedOffFromServer) {
                turnedOffFromServer = true;
            }
            state = new SyncStateProvider$SyncState$DISABLED(turnedOffFromServer);
        } else if (status.isError) {
            state = SyncStateProvider$SyncState$ERROR.INSTANCE;
        } else if (status.signInNeedsUpdate) {
            state = SyncStateProvider$SyncState$ERROR.INSTANCE_SIGN_IN_NEEDS_UPDATE;
        } else if (status.isSyncInProgress) {
            state = SyncStateProvider$SyncState$ERROR.INSTANCE_SYNC_IN_PROGRESS;
        } else if (status.isInitializing) {
            state = SyncStateProvider$SyncState$ERROR.INSTANCE_INITIALIZING;
        } else if (status.isRunning) {
            state = new SyncStateProvider$SyncState$SUCCESS(status.hasRemainingLocalChanges);
        } else {
            DBUtilApp.assertsAreIgnored();
            state = new SyncStateProvider$SyncState$DISABLED(false);
        }
        if (Log.isEnabled()) {
            state.toString();
        }
        return state;
    }
}

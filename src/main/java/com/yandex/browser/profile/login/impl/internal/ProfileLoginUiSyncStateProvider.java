/*
 * Keeps a StateFlow of the profile sync state that starts as NotReady. If the browser process is
 * already ready, the constructor registers a sync-changed listener and computes the state
 * immediately. Otherwise it gives the provider and listener to a loading listener on the browser
 * loading controller. Each recomputation maps the sync services to Disabled, EnabledNoData or one
 * of two NotReady values, and publishes the result with a compare-and-set loop.
 */
package com.yandex.browser.profile.login.impl.internal;

import androidx.room.util.DBUtilApp;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.StoreLockController$2;
import com.yandex.browser.profile.login.api.ProfileSyncState$Disabled;
import com.yandex.browser.profile.login.api.ProfileSyncState$EnabledNoData;
import com.yandex.browser.profile.login.api.ProfileSyncState$NotReady;
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginUtilsKt;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.SyncStateProvider$SyncState;
import com.yandex.browser.sync.SyncStateProvider$SyncState$DISABLED;
import com.yandex.browser.sync.SyncStateProviderImpl;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileLoginUiSyncStateProvider {
    public final BrowserLoadingController browserLoadingController;
    public final MutableStateFlow _syncState;
    public final StateFlow syncState;
    /**
     * Both syncManager and syncStateProvider are dereferenced with get() only after
     * isBrowserProcessReady() returns true, whether in the constructor or in updateSyncStatus.
     */
    public final Lazy syncManager;
    public final DoubleCheckProvider syncStateProvider;

    public ProfileLoginUiSyncStateProvider(BrowserLoadingController browserLoadingController, Lazy syncManager, DoubleCheckProvider syncStateProvider) {
        this.browserLoadingController = browserLoadingController;
        this.syncManager = syncManager;
        this.syncStateProvider = syncStateProvider;
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(ProfileSyncState$NotReady.INSTANCE);
        this._syncState = mutableStateFlow;
        this.syncState = FlowKt.asStateFlow(mutableStateFlow);
        ProfileLoginSyncStateListener listener = new ProfileLoginSyncStateListener(this);
        // The listener is registered before the first update, so a change that arrives between the
        // two still triggers a recomputation.
        if (browserLoadingController.isBrowserProcessReady()) {
            ((SyncManagerImpl) ((SyncManager) syncManager.get())).addSyncChangedStateListener(listener);
            updateSyncStatus(this);
            return;
        }
        browserLoadingController.addLoadingListener(new StoreLockController$2(this, 3, listener, false));
    }

    public static final void updateSyncStatus(ProfileLoginUiSyncStateProvider provider) {
        Object obj;
        Object value;
        MutableStateFlow stateFlowImpl = provider._syncState;
        do {
            value = stateFlowImpl.getValue();
            DoubleCheckProvider syncStateProvider = provider.syncStateProvider;
            BrowserLoadingController browserLoadingController = provider.browserLoadingController;
            // The default stays NotReady when the process isn't ready, and also when sync isn't
            // disabled and the sync engine has not initialized.
            obj = ProfileSyncState$NotReady.INSTANCE;
            if (!browserLoadingController.isBrowserProcessReady()) {
                DBUtilApp.assertsAreIgnored();
            } else {
                SyncManager syncManager = (SyncManager) provider.syncManager.get();
                // The sync state is read twice, and the second read is type-checked again. If the
                // state changed between the reads, isTurnedOffFromServer falls back to false.
                if (((SyncStateProviderImpl) syncStateProvider.get()).getSyncState() instanceof SyncStateProvider$SyncState$DISABLED) {
                    SyncStateProvider$SyncState syncState = ((SyncStateProviderImpl) syncStateProvider.get()).getSyncState();
                    obj = new ProfileSyncState$Disabled(syncState instanceof SyncStateProvider$SyncState$DISABLED && ((SyncStateProvider$SyncState$DISABLED) syncState).isTurnedOffFromServer);
                } else if (((SyncManagerImpl) syncManager).mSyncService.isEngineInitialized()) {
                    // Once the engine is initialized, an empty set of selected supported types
                    // yields EnabledNoData. A non-empty set yields the separate
                    // NotReady.INSTANCE$1 value rather than the default NotReady.
                    obj = ProfileLoginUtilsKt.getSelectedSupportedDataTypes(syncManager).isEmpty() ? ProfileSyncState$EnabledNoData.INSTANCE : ProfileSyncState$NotReady.INSTANCE$1;
                }
            }
        } while (!stateFlowImpl.compareAndSet(value, obj));
    }
}

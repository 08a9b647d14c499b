/*
 * Holds the sync dialog dismiss-count preference and a sync state listener. The listener is
 * registered with the sync manager at construction and removed when the activity is destroyed, so
 * it does not outlive the activity. The manager is passed in as SyncManagerImpl but stored as
 * SyncManager, and cast back for removal.
 */
package com.yandex.browser.passman;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.ui.PassphraseActivity$1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class SyncDialogConditionsController implements ActivityDestroy {
    public final PreferenceHolder mDismissCountPreference;
    public final SyncManager mSyncManager;
    /**
     * The same listener instance must be used for both adding and removing, which is why it is
     * held in a field.
     */
    public final PassphraseActivity$1 mSyncStateChangedListener = new PassphraseActivity$1(this, 2);

    public SyncDialogConditionsController(PreferencesManager preferenceManager, SyncManagerImpl syncManagerImpl, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mSyncManager = syncManagerImpl;
        this.mDismissCountPreference = preferenceManager.syncDialogDismissCount;
        syncManagerImpl.addSyncChangedStateListener(this.mSyncStateChangedListener);
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        ((SyncManagerImpl) this.mSyncManager).removeSyncStateChangedListener(this.mSyncStateChangedListener);
    }
}

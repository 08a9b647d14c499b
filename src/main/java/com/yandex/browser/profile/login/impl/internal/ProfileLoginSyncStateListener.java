package com.yandex.browser.profile.login.impl.internal;

import com.yandex.browser.sync.SyncStateListener;

/**
 * Recomputes the provider's sync state on each change of the engine's sync state.
 */
public final class ProfileLoginSyncStateListener implements SyncStateListener {
    public final ProfileLoginUiSyncStateProvider provider;

    public ProfileLoginSyncStateListener(ProfileLoginUiSyncStateProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void syncStateChanged() {
        ProfileLoginUiSyncStateProvider.updateSyncStatus(provider);
    }
}

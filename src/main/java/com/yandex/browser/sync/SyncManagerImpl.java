/*
 * Maps each UserSelectableType to the engine's integer model type through mRealModelType, and
 * reads and writes the selection on the SyncService taken for the last used regular profile. The
 * enabled checks combine ChromeSigninController's signed-in state with that selection. Password
 * sync counts as active only once the engine is also initialized. Account changes and logout set
 * the signed-in account and then trigger a refresh of the service, and listeners are passed
 * straight through to the service.
 */
package com.yandex.browser.sync;

import androidx.lifecycle.Lifecycle;

import com.yandex.auth.browser.api.AccountsUpdateSource;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.chromium.base.Callback;
import org.chromium.base.Promise;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.signin.ChromeSigninController;
import org.chromium.components.sync.SyncService;
import org.chromium.components.sync.SyncService$SyncStateChangedListener;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

/**
 * The browser's sync manager over the engine's SyncService: which user-selectable types sync,
 * sync state listeners, the setup-in-progress flag, the active account and logout.
 */
public final class SyncManagerImpl implements SyncManager {
    public final SyncService mSyncService;
    public final PassportAccountsProviderJava mPassportAccountsProvider;
    public final Lifecycle mLifecycle;

    public SyncManagerImpl(PassportAccountsProviderJava passportAccountsProvider, Lifecycle lifecycle) {
        // The service is looked up once here, so the manager keeps using this profile's service
        // for its whole life.
        mSyncService = FeedbackUiKt.getForProfile(ProfileManager.getLastUsedRegularProfile());
        mPassportAccountsProvider = passportAccountsProvider;
        mLifecycle = lifecycle;
    }

    public final EnumSet<UserSelectableType> getAvailableDataTypes() {
        // Every enum constant is offered, whatever the service currently has selected.
        return EnumSet.allOf(UserSelectableType.class);
    }

    /** The types whose engine id (mRealModelType) the service has selected. */
    public final EnumSet<UserSelectableType> getSelectedDataTypes() {
        // A type counts as selected when the service's set holds its engine id; engine ids with no
        // matching constant are left out of the result.
        Set<Integer> selected = mSyncService.getSelectedTypes();
        EnumSet<UserSelectableType> types = EnumSet.noneOf(UserSelectableType.class);
        for (UserSelectableType type : UserSelectableType.values()) {
            if (selected.contains(type.mRealModelType)) {
                types.add(type);
            }
        }
        return types;
    }

    public final void setSelectedDataTypes(Set<UserSelectableType> types) {
        // The whole chosen set is turned into engine ids and passed in one call, and an empty set
        // passes an empty selection.
        Set<Integer> selected = new HashSet<>();
        for (UserSelectableType type : types) {
            selected.add(type.mRealModelType);
        }
        mSyncService.setSelectedTypes(false, selected);
    }

    public final boolean isTabsAndGroupsSyncEnabled() {
        // A signed-out user gets false even while the type stays selected in the service.
        return ChromeSigninController.isSignedIn() && getSelectedDataTypes().contains(UserSelectableType.TABS_AND_GROUPS);
    }

    public final boolean isPasswordSyncEnabled() {
        return ChromeSigninController.isSignedIn() && getSelectedDataTypes().contains(UserSelectableType.PASSWORD);
    }

    /**
     * Gives the same result as isPasswordSyncEnabled.
     */
    public final boolean isPasswordSyncEnabled$1() {
        return isPasswordSyncEnabled();
    }

    public final boolean isPasswordSyncActive() {
        // This can be false while isPasswordSyncEnabled is true, until the engine has initialized.
        return isPasswordSyncEnabled() && mSyncService.isEngineInitialized();
    }

    public final void addSyncChangedStateListener(SyncService$SyncStateChangedListener listener) {
        mSyncService.addSyncStateChangedListener(listener);
    }

    public final void removeSyncStateChangedListener(SyncService$SyncStateChangedListener listener) {
        mSyncService.removeSyncStateChangedListener(listener);
    }

    /**
     * SyncStateListener extends the service's listener type, so these registrations go through the
     * same service calls as addSyncChangedStateListener.
     */
    public final void addSyncStateListener(SyncStateListener listener) {
        mSyncService.addSyncStateChangedListener(listener);
    }

    public final void removeSyncStateListener(SyncStateListener listener) {
        mSyncService.removeSyncStateChangedListener(listener);
    }

    /** While setup is in progress the engine holds back syncing the chosen types. */
    public final void setSetupInProgress(boolean inProgress) {
        mSyncService.setSetupInProgress(inProgress);
    }

    /** Makes the account the signed-in one and reports success to the callback, if any. */
    public final void setActiveAccount(AccountsUpdateSource source, PassportAccountInfo account, Callback callback) {
        // Only the account's primary display name is handed to the signin controller.
        ChromeSigninController.get().setSignedInAccount(account.getPrimaryDisplayName());
        // The refresh comes after the new signed-in account is set, so it runs with that account
        // in place.
        mSyncService.triggerRefresh();
        // A null callback is allowed; otherwise it always receives TRUE.
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }

    public final void onCoreAccountInfosChanged() {
        mSyncService.triggerRefresh();
    }

    /** Signs the account out for the given signout reason; the promise is fulfilled once done. */
    public final Promise logout(int reason) {
        // Setting a null account is how the user is signed out.
        ChromeSigninController.get().setSignedInAccount(null);
        mSyncService.triggerRefresh();
        // The promise is already fulfilled with TRUE when it is returned, before anything the
        // refresh may do.
        return Promise.fulfilled(Boolean.TRUE);
    }
}

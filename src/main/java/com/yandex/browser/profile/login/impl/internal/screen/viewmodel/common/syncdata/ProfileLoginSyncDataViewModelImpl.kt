/*
 * Builds the per-type sync toggles for the profile login screen and writes toggle changes back to
 * the sync manager. fetchSyncDataViewStates merges the manager's available and selected types with
 * one sync-availability flag, and its result seeds the state flow the UI reads. A login-state
 * observer and a sync-state listener, both built with this instance, are registered on
 * construction and detached in onCleared.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata

import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.utils.shouldShow
import com.yandex.browser.profile.login.impl.internal.utils.sortedSyncDataTypes
import com.yandex.browser.profile.login.impl.internal.utils.titleResource
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.UserSelectableType
import com.yandex.yazeka.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.components.signin.ChromeSigninController

import ru.yandex.mt.feedback.ui.FeedbackUiKt

internal class ProfileLoginSyncDataViewModelImpl(
    private val loginStateProvider: ProfileLoginUiStateProviderImpl,
    private val syncManager: SyncManagerImpl,
) : ProfileLoginSyncDataViewModel() {

    private val syncService = FeedbackUiKt.getForProfile(ProfileManager.getLastUsedRegularProfile())
    private val syncAccountProvider = ChromeSigninController.get()

    /**
     * Seeded by a call made while the object is still being constructed, so
     * fetchSyncDataViewStates may use only the constructor properties and fields declared above
     * this one. It is internal, so code in the same module can assign new lists to it.
     */
    internal val _syncDataTypeViewStates =
        MutableStateFlow(fetchSyncDataViewStates())
    override val syncDataTypeViewStates = _syncDataTypeViewStates.asStateFlow()

    private val loginStateObserver = LoginStateObserver(this)

    private val syncChangedListener = SyncStateListener(this)

    init {
        loginStateProvider.addObserver(loginStateObserver)
        syncService.addSyncStateChangedListener(syncChangedListener)
    }

    /**
     * Detaches both callbacks in the reverse order of the init block.
     */
    override fun onCleared() {
        syncService.removeSyncStateChangedListener(syncChangedListener)
        loginStateProvider.removeObserver(loginStateObserver)
    }

    /**
     * Every entry carries the same isSyncAvailable value, so either all toggles are enabled or
     * none are. Only the resources and isSelected differ between entries.
     */
    fun fetchSyncDataViewStates(): List<ProfileLoginSyncDataTypeViewState>? {
        val availableDataTypes = syncManager.availableDataTypes
        val selectedDataTypes = syncManager.selectedDataTypes

        // Data types can only be toggled once the sync engine is up and the user is signed in to sync.
        val isSyncAvailable = syncManager.mSyncService.isEngineInitialized() &&
            ChromeSigninController.isSignedIn() && when (loginStateProvider.loginState()) {
                is ProfileLoginState.SignedIn.FullySignedIn,
                is ProfileLoginState.SignedIn.Offline,
                is ProfileLoginState.SignedIn.SyncDisabled,
                is ProfileLoginState.SignedIn.SyncEnabledNoData,
                    -> true
                // These states disable the toggles even when the engine is initialized. For
                // example, an Expired account with a running engine gives false.
                ProfileLoginState.SignedOut,
                is ProfileLoginState.SignedIn.Expired,
                is ProfileLoginState.WebSignedIn,
                    -> false
            }

        // Hidden types are dropped first, then the rest are ordered by their position in
        // sortedSyncDataTypes. A type missing from that list gets index -1 and sorts ahead of
        // every listed type.
        return availableDataTypes
            .filter { it.shouldShow() }
            .sortedWith(compareBy { sortedSyncDataTypes.indexOf(it) })
            .map { dataType ->
                val icon = when (dataType) {
                    UserSelectableType.AUTOFILL -> R.drawable.profile_login_sync_data_personal_data_icon
                    UserSelectableType.BOOKMARK -> R.drawable.profile_login_sync_data_bookmark_icon
                    UserSelectableType.PASSWORD -> R.drawable.profile_login_sync_data_password_icon
                    UserSelectableType.PROXY_TABS -> R.drawable.profile_login_sync_data_open_tabs_icon
                    UserSelectableType.TABS_AND_GROUPS -> R.drawable.profile_login_sync_data_tab_group_icon
                    UserSelectableType.TYPED_URL -> R.drawable.profile_login_sync_data_history_icon
                    UserSelectableType.NEUROEDIT_DATA -> R.drawable.profile_login_sync_data_neuro_editor_icon
                }
                val title = dataType.titleResource()
                // Only AUTOFILL gets a description string; every other type passes 0.
                val description = when (dataType) {
                    UserSelectableType.AUTOFILL -> R.string.profile_login_screen_sync_data_personal_data_description
                    UserSelectableType.PASSWORD,
                    UserSelectableType.TYPED_URL,
                    UserSelectableType.PROXY_TABS,
                    UserSelectableType.NEUROEDIT_DATA,
                    UserSelectableType.BOOKMARK,
                    UserSelectableType.TABS_AND_GROUPS,
                    -> 0
                }
                val isSelected = dataType in selectedDataTypes

                ProfileLoginSyncDataTypeViewState(
                    dataType, icon, title, description, isSyncAvailable, isSelected
                )
            }
    }

    /**
     * Adds or removes the single type and assigns the whole selection back to the manager. The
     * state flow is not touched here.
     */
    override fun onSyncDataTypeCheckedChanged(type: UserSelectableType, isChecked: Boolean) {
        val types = syncManager.selectedDataTypes
        if (isChecked) syncManager.selectedDataTypes = types + type
        else syncManager.selectedDataTypes = types - type
    }
}

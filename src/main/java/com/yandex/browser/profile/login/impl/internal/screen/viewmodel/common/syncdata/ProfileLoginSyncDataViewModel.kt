package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata

import androidx.lifecycle.ViewModel

import com.yandex.browser.sync.UserSelectableType

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the list of sync type rows and receives user toggles for them.
 */
abstract class ProfileLoginSyncDataViewModel : ViewModel() {
    abstract val syncDataTypeViewStates: StateFlow<List<ProfileLoginSyncDataTypeViewState>?>

    /**
     * Called with the row's data type and its new checked value.
     */
    abstract fun onSyncDataTypeCheckedChanged(userSelectableType: UserSelectableType, isChecked: Boolean)
}

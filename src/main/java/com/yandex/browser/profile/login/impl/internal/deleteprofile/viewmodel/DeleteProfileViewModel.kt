package com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel

import androidx.lifecycle.ViewModel

import com.yandex.browser.profile.login.impl.internal.ProfileLoginNavigationAction
import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenResultDelegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the delete-profile screen: state flows for the UI plus one handler per user action.
 * It also takes sync screen results as a ProfileSyncScreenResultDelegate.
 */
abstract class DeleteProfileViewModel : ViewModel(), ProfileSyncScreenResultDelegate {
    abstract val accountSyncState: StateFlow<DeleteProfileAccountSyncState>
    abstract val deleteButtonState: StateFlow<DeleteProfileButtonsState>
    abstract val loadingOverlayState: StateFlow<Boolean>
    /**
     * Unlike the other getters, this is a plain Flow, so callers have no current value to read.
     */
    abstract val navigationAction: Flow<ProfileLoginNavigationAction>
    abstract val showConfirmationDialog: StateFlow<Boolean>
    abstract val syncDataTypesState: StateFlow<List<DeleteProfileSyncDataTypeState>>

    abstract fun onCancelDeleteClick()
    abstract fun onConfirmationDialogCancelled()
    abstract fun onDeleteProfileButtonClick()
    abstract fun onDeleteProfileConfirmationButtonClick()
    abstract fun onLoadingOverlayDismissRequested()
    abstract fun onLoginTextClick()
    abstract fun onScreenResumed()
}

package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.searchapp

import androidx.lifecycle.ViewModel

import com.yandex.browser.profile.login.impl.internal.ProfileLoginNavigationAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen state and actions for the searchapp login screen.
 */
abstract class ProfileLoginSearchappScreenViewModel : ViewModel() {
    abstract val hasClearDataButton: MutableStateFlow<Boolean>

    abstract val hasDeleteProfileButton: MutableStateFlow<Boolean>

    abstract val loadingOverlayState: StateFlow<Boolean>

    abstract val navigationAction: Flow<ProfileLoginNavigationAction>

    abstract fun onClearDataButtonClicked()

    /**
     * The loading overlay is dismissed only through this request; the overlay state is read from
     * loadingOverlayState.
     */
    abstract fun onLoadingOverlayDismissRequested()
}

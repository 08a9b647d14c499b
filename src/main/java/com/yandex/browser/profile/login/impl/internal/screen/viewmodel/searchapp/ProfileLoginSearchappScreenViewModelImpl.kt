/*
 * Exposes the Searchapp profile login screen's flags and turns button presses into one-shot
 * navigation events. The loading overlay state comes straight from the auth flow controller. Both
 * button flags are read from remote config once, at construction, and default to false. Clicks
 * launch in viewModelScope and emit onto a shared flow that the screen collects.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.searchapp

import androidx.lifecycle.viewModelScope

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.profile.login.impl.internal.ProfileLoginNavigationAction
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.profile.login.impl.internal.utils.sortedSyncDataTypes
import com.yandex.browser.profile.login.impl.viewmodel.ProfileLoginScreenType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.yandex.browser.profile.login.impl.internal.`ProfileLoginNavigationAction$Back`
import com.yandex.browser.profile.login.impl.internal.`ProfileLoginNavigationAction$Screen`
import com.yandex.browser.profile.login.impl.viewmodel.`ProfileLoginScreenType$Searchapp$DeleteData`

internal class ProfileLoginSearchappScreenViewModelImpl(
    authFlowController: ProfileLoginAuthFlowControllerImpl,
) : ProfileLoginSearchappScreenViewModel() {

    override val loadingOverlayState = authFlowController.isInFlow

    /**
     * With no replay, an event emitted while nothing is collecting is lost. The single extra
     * buffer slot lets emit return without waiting for a slow collector.
     */
    private val _navigationAction = MutableSharedFlow<ProfileLoginNavigationAction>(extraBufferCapacity = 1)
    override val navigationAction: Flow<ProfileLoginNavigationAction> = _navigationAction.asSharedFlow()

    override val hasDeleteProfileButton = MutableStateFlow(
        ConfigCore.getParam(Features.SEARCHAPP_PROFILE_LOGIN, "delete_profile_button", false)
    )
    override val hasClearDataButton = MutableStateFlow(
        ConfigCore.getParam(Features.SEARCHAPP_PROFILE_LOGIN, "clear_data_button", false)
    )

    init {
        sortedSyncDataTypes
    }

    override fun onClearDataButtonClicked() {
        viewModelScope.launch {
            _navigationAction.emit(
                `ProfileLoginNavigationAction$Screen`(`ProfileLoginScreenType$Searchapp$DeleteData`.INSTANCE)
            )
        }
    }

    /**
     * Dismissing the overlay only navigates back. This class leaves isInFlow to the auth flow
     * controller and does not reset it here.
     */
    override fun onLoadingOverlayDismissRequested() {
        viewModelScope.launch {
            _navigationAction.emit(`ProfileLoginNavigationAction$Back`.INSTANCE)
        }
    }
}

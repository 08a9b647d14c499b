/*
 * Logs each delete-profile button click on the ClidProviderHolder, then emits a one-shot Unit that
 * the screen collects to navigate.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteprofile

import androidx.lifecycle.viewModelScope
import com.yandex.browser.root.ClidProviderHolder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ProfileLoginDeleteProfileViewModelImpl(
    private val reportManager: ClidProviderHolder,

    ) : ProfileLoginDeleteProfileViewModel() {
    /**
     * With no replay, only collectors active at emission see the event; the spare buffer slot lets
     * emit return without waiting for them.
     */
    val _navigationAction = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override val navigationAction : Flow<Unit> = _navigationAction.asSharedFlow()

    override fun onDeleteProfileButtonClicked() {
        reportManager.logClickEvent("delete profile", null)
        viewModelScope.launch {
            _navigationAction.emit(Unit)
        }
    }


}

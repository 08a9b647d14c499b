package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The data prompt of the login screen; null while there is none to show.
 */
abstract class ProfileLoginDataPromptViewModel : ViewModel() {
    abstract val dataPromptViewState: StateFlow<ProfileLoginDataPromptViewState?>
}

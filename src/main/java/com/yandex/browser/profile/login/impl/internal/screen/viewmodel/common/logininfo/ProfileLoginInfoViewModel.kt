package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The account info block of the login screen; null while no account is shown.
 */
abstract class ProfileLoginInfoViewModel : ViewModel() {
    abstract val infoViewState: StateFlow<ProfileLoginInfoViewState?>

    abstract fun onLoginInfoClicked()
}

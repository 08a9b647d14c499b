package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The login suggest balloon and the user's answer to it.
 */
abstract class ProfileLoginSuggestBalloonViewModel : ViewModel() {
    abstract val viewState: StateFlow<ProfileLoginSuggestBalloonViewState>

    abstract fun onSignInPromoConfirmed()

    abstract fun onSignInPromoRejected()
}

/*
 * An abstract ViewModel contract: subclasses supply the button state and handle clicks, so the
 * screen depends only on these two members.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount

import androidx.lifecycle.ViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginDeleteYandexAccountButtonState
import kotlinx.coroutines.flow.StateFlow

/**
 * The delete-account button and its state.
 */
abstract class ProfileLoginDeleteYandexAccountViewModel : ViewModel() {
    /**
     * A StateFlow always holds a current value, so the button can be drawn before any click.
     */
    abstract val state: StateFlow<ProfileLoginDeleteYandexAccountButtonState>

    abstract fun onDeleteYandexAccountClicked()
}

/*
 * Models the delete-account button as either Disabled or Enabled, where Enabled carries the email
 * and user name.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser

sealed interface ProfileLoginDeleteYandexAccountButtonState {
    data object Disabled : ProfileLoginDeleteYandexAccountButtonState
    data class Enabled(val email: String, val userName: String) :
        ProfileLoginDeleteYandexAccountButtonState
}

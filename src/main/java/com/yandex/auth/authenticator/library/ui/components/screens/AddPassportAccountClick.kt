/*
 * Forwards a tap on add-Passport-account to the view model, passing along the login implementation
 * and the dark-theme flag.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel

/**
 * isDark is fixed at construction, so a theme change reaches the view model only through a newly
 * built instance.
 */
internal class AddPassportAccountClick(
    private val viewModel: ManageAccountsScreenViewModel,
    private val passportLoginImplementation: PassportLoginImplementation,
    private val isDark: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.onAddPassportAccountClick(passportLoginImplementation, isDark)
    }
}

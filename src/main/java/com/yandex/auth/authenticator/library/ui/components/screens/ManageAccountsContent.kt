/*
 * Connects the manage-accounts state and view model to the ManageAccountsScreenItems composable.
 * On each call it reads the current values of the three State holders and adds the scaffold's
 * padding on top of the stored modifier. Each user action is routed to a small adapter class that
 * calls one view-model method.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal class ManageAccountsContent(
    private val modifier: Modifier,
    private val viewModel: ManageAccountsScreenViewModel,
    private val keyAccounts: State<List<AccountListUiItem>>,
    private val passportAccounts: State<List<AccountListUiItem.Passport>>,
    private val showPassportUnboundAccounts: State<Boolean>,
    private val passportLoginImplementation: PassportLoginImplementation,
    private val isDark: Boolean
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading each .value during composition subscribes this call to those States, so list or
        // toggle changes trigger recomposition. The arguments are positional, and RelocateAccount
        // and CommitRelocate share the (Int, Int) type, so swapping them would still compile but
        // route calls to the wrong method.
        ManageAccountsScreenItems(
            modifier.padding(padding),
            keyAccounts.value,
            passportAccounts.value,
            showPassportUnboundAccounts.value,
            AccountClickHandler(viewModel),
            AddAccountClick(viewModel),
            AddPassportAccountClick(viewModel, passportLoginImplementation, isDark),
            ToggleUnboundAccounts(viewModel),
            RelocateAccount(viewModel),
            CommitRelocate(viewModel)
        )
    }
}

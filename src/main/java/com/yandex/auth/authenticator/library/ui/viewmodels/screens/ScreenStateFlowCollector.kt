/*
 * Chooses the screen state for each pair of account lists. When the view model has a login, it
 * navigates straight to the matching account or raises the failure snackbar, then emits Loading.
 * Otherwise it emits Running with list items built from both lists.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.findMostRecentByMachineReadableLogin
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.ui.transformers.PassportListUiItemTransformer
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateFlowCollector(
    private val collector: FlowCollector<AccountSelectionScreenViewModel.UiState>,
    private val model: AccountSelectionScreenViewModel,
) : FlowCollector<Pair<List<Account.Yandex>, List<PassportAccount>>> {
    override suspend fun emit(value: Pair<List<Account.Yandex>, List<PassportAccount>>) {
        val (yandexAccounts, passportAccounts) = value

        // With a login given, open the matching account directly instead of showing the list.
        val state = model.login?.let { login ->
            val yaAccount = yandexAccounts.findMostRecentByMachineReadableLogin(login)
            val vkAccount = passportAccounts.firstOrNull { it.machineReadableLogin == login }

            // A Yandex match takes precedence over a Passport match. Both navigations pass
            // resettingToRoot as true.
            if (yaAccount != null) {
                model.navigateToAccountWithId(yaAccount.id, true)
            } else if (vkAccount != null) {
                model.navigateToPassportAccount(vkAccount.uid, true)
            } else {
                model._snackbarSignal.value = SnackbarData(
                    message = model.resources.getString(R.string.yandex_key_login_failed_notification),
                )
            }

            // Loading is emitted in all three login branches, so the list never appears when a
            // login was passed. With no match, onSnackBarShown later pops to root.
            AccountSelectionScreenViewModel.UiState.Loading
        } ?: run {
            val uiItems1 = yandexAccounts.map { model.accountListUiItemTransformer.transform(it) }
            val uiItems2 = passportAccounts.map { PassportListUiItemTransformer.transform(it) }

            // Passport items come first. For example, 2 Passport and 3 Yandex accounts give 5
            // items, with the two Passport items at the front.
            AccountSelectionScreenViewModel.UiState.Running(
                uiItems2 + uiItems1,
            )
        }

        collector.emit(state)
    }
}

/*
 * A cold flow that adapts the combined pairs of Yandex and Passport account lists into screen UI
 * states. Each collection wraps the downstream collector in a ScreenStateFlowCollector bound to
 * the view model.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.passport.PassportAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateFlow(
    private val source: Flow<Pair<List<Account.Yandex>, List<PassportAccount>>>,
    private val model: AccountSelectionScreenViewModel,
) : Flow<AccountSelectionScreenViewModel.UiState> {
    override suspend fun collect(collector: FlowCollector<AccountSelectionScreenViewModel.UiState>) {
        source.collect(ScreenStateFlowCollector(collector, model))
    }
}

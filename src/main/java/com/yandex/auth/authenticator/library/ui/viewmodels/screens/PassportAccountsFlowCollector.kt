/*
 * Maps each MainState to its unbound Passport accounts, computed with the settings, and forwards
 * that list. One list is emitted per incoming state even if nothing changed, and the view model's
 * distinctUntilChanged drops repeats.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.unboundPassportAccounts
import kotlinx.coroutines.flow.FlowCollector

internal class PassportAccountsFlowCollector(
    private val collector: FlowCollector<List<PassportAccount>>,
    private val settings: ISettings,
) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        collector.emit(value.unboundPassportAccounts(settings))
    }
}

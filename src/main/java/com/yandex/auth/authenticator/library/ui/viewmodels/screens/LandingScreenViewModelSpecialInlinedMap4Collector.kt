/*
 * For each MainState received, forwards the result of unboundPassportAccounts evaluated with the
 * stored settings, one emission per upstream value.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.unboundPassportAccounts

import kotlinx.coroutines.flow.FlowCollector

class LandingScreenViewModelSpecialInlinedMap4Collector<T>(
    private val collector: FlowCollector<Any?>,
    private val settings: ISettings,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a MainState makes the cast throw, and that exception ends the
        // collection.
        collector.emit((value as MainState).unboundPassportAccounts(settings))
    }

}

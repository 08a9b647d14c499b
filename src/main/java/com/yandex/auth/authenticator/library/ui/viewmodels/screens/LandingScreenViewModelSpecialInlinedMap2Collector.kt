/*
 * Maps each upstream value, which must be a MainState, to its authorizationRequests and forwards
 * that downstream, one emission per value.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.FlowCollector

class LandingScreenViewModelSpecialInlinedMap2Collector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value, including null, makes the cast throw before anything is emitted.
        collector.emit((value as MainState).authorizationRequests)
    }

}

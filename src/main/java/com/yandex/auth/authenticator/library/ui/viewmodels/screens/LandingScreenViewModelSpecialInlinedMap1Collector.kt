package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.MainState

import kotlinx.coroutines.flow.FlowCollector

/**
 * The landing screen's first mapped source: each main state's accounts. A null or non-MainState
 * value makes the cast throw, ending collection.
 */
class LandingScreenViewModelSpecialInlinedMap1Collector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as MainState).accounts)
    }
}

/*
 * Turns a flow of MainState values into a flow of their authorizationRequests by collecting it
 * through LandingScreenViewModelSpecialInlinedMap2Collector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LandingScreenViewModelSpecialInlinedMap2(
    private val flow: Flow<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call restarts the upstream with its own wrapper.
        flow.collect(LandingScreenViewModelSpecialInlinedMap2Collector(collector))
    }

}

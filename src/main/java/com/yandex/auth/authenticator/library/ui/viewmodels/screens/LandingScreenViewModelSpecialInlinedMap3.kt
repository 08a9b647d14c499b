/*
 * Maps a flow of AvatarUiItemTransformer values to AccountListUiItemTransformer values by
 * collecting it through LandingScreenViewModelSpecialInlinedMap3Collector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LandingScreenViewModelSpecialInlinedMap3(
    private val flow: Flow<*>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call starts one new upstream subscription.
        flow.collect(LandingScreenViewModelSpecialInlinedMap3Collector(collector))
    }

}

/*
 * Maps a flow of MainState values to their unbound passport accounts, carrying the settings that
 * lookup needs into each collector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.settings.ISettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LandingScreenViewModelSpecialInlinedMap4(
    private val flow: Flow<*>,
    private val settings: ISettings,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The settings are fixed at construction, and every collect call hands the same instance
        // to its new collector.
        flow.collect(LandingScreenViewModelSpecialInlinedMap4Collector(collector, settings))
    }

}

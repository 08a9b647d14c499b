/*
 * Keeps Div variables in step with a flow, suspending in execute for as long as the collection
 * runs. classId 0 collects the orchestrator state into a collector with id 0. Other ids collect
 * the reporter StateFlow into a collector with id 1.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

internal class DivTabVariablesUpdaterJob(
    private val mapiClient: MapiClientImpl,
    private val classId: Int,           // 0 - orchestrator state, otherwise current tab url
) {
    suspend fun execute() {
        // On the non-zero path, mapNotNull turns each value to a string and drops nulls before
        // they reach the collector, whose cast to String needs a value.
        when (classId) {
            0 -> {
                val orchestratorState = (mapiClient.requestModifier as OrchestratorStateController).orchestratorState
                orchestratorState.collect(DivTabVariablesUpdaterCollector(mapiClient, 0))
            }
            else -> {
                ((mapiClient.mapiResponseMapper as MapiClientImpl).mapiClientReporter as StateFlow<*>)
                    .mapNotNull { it?.toString() }
                    .collect(DivTabVariablesUpdaterCollector(mapiClient, 1))
            }
        }
    }
}

/*
 * Holds the latest orchestrator state as an untyped StateFlow. The internal constructor starts it
 * at an empty map and mirrors each event from the ecom JS stream. The public constructor starts it
 * at null and feeds it nothing. update overwrites it with a loading state, so the last write wins.
 */
package com.yandex.browser.lib.slidepanel.state

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.slidepanel.details.web.loading.WebDetailsLoadingState
import com.yandex.browser.lib.slidepanel.tab.EcomJsEventStream
import com.yandex.browser.lib.tab.TabCoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

public class OrchestratorStateController {
    internal val _orchestratorState: MutableStateFlow<Any?>

    public val orchestratorState: StateFlow<Any?>

    internal constructor(
        ecomJsEventStream: EcomJsEventStream,
        scope: TabCoroutineScope,
        dispatchers: ApplicationCoroutineDispatchersImpl,
    ) {
        // Parallelism of 1 keeps the collector on the IO pool without concurrent runs.
        val dispatcher = dispatchers.io.limitedParallelism(1)
        _orchestratorState = MutableStateFlow(emptyMap<Any, Any>())
        orchestratorState = _orchestratorState
        scope.launch(dispatcher) {
            // The assignment does not suspend, so collectLatest never cancels a write part-way and
            // every event reaches the flow.
            ecomJsEventStream.events.collectLatest { event ->
                _orchestratorState.value = event
            }
        }
    }

    public constructor() {
        _orchestratorState = MutableStateFlow(null)
        orchestratorState = _orchestratorState
    }

    /**
     * Replaces whatever the event stream last set, until the next event arrives.
     */
    public fun update(state: WebDetailsLoadingState) {
        _orchestratorState.value = state
    }
}

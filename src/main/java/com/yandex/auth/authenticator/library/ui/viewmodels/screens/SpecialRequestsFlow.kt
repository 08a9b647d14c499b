/*
 * Maps each MainState from the wrapped flow to the authorization requests whose uid matches the
 * view model's, keeping only those that fresh accepts against the clock.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.fresh
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.timer.IClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialRequestsFlow(
    private val flow: Flow<MainState>,
    private val clock: IClock,
    private val model: PicturesSubscreenViewModel,
) : Flow<List<AuthorizationRequest>> {
    /**
     * Each collect starts a new collection of the source flow, so every collector gets its own
     * stream of lists.
     */
    override suspend fun collect(collector: FlowCollector<List<AuthorizationRequest>>) {
        flow.collect { mainState: MainState ->
            val specialRequests = mainState
                .authorizationRequests
                .filter { it.uid == model.getUid() }
            // A list is emitted for every state, even an empty one, so collectors see requests
            // disappear.
            collector.emit(specialRequests.fresh(clock))
        }
    }
}

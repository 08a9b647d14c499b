/*
 * Bridges two sources into the middleware event flow. Each update request emits ReloadData. Each
 * token state emits ClearData for Empty, LoadData for Authorized and nothing for Initial.
 * bindOnScope launches one parent job with two child collectors, so cancelling the returned Job
 * stops both.
 */
package com.yandex.pay.base.data.middleware.event

import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Translates update requests and token state changes into middleware events
 */
class SharedEventsMiddleware(
    private val middlewaresUpdateRequestStore: MiddlewaresUpdateRepository,
    private val authFacade: AuthFacadeImpl,
    private val middlewareEventEmitter: MiddlewareEventRepository,
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope): Job = scope.launch {
        // Runs in its own child coroutine because collect suspends. Without it, the token
        // collector below would not start until this flow completed.
        launch {
            middlewaresUpdateRequestStore.requestsFlow
                .collect {
                    // Every update request becomes a ReloadData, whatever value it carries.
                    middlewareEventEmitter._middlewareEventsFlow
                        .tryEmit(`MiddlewareEvent$ReloadData`.INSTANCE)
                }
        }
        launch {
            authFacade.tokenState
                .collect {
                    // Initial emits nothing, so no load or clear happens until the token reaches
                    // Empty or Authorized.
                    when (it) {
                        is TokenState.Empty -> middlewareEventEmitter._middlewareEventsFlow
                            .tryEmit(`MiddlewareEvent$ClearData`.INSTANCE)
                        is TokenState.Initial -> Unit
                        is TokenState.Authorized -> middlewareEventEmitter._middlewareEventsFlow
                            .tryEmit(`MiddlewareEvent$LoadData`.INSTANCE)
                    }
                }
        }
    }
}

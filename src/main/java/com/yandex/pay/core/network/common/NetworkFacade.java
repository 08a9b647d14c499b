/*
 * Runs network requests off the caller's thread: executeRequest switches to the io dispatcher with
 * withContext and suspends until the block finishes. The block, an AbConfigFlowProducer, receives
 * this facade along with the network name and request, so it can reach the network map and the
 * auth facade.
 */
package com.yandex.pay.core.network.common;

import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

import yads.AbConfigFlowProducer;

public final class NetworkFacade {

    public final DefaultCoroutineDispatchers dispatchers;

    public final Map networks;

    public final AuthFacadeImpl authFacade;

    public NetworkFacade(
            DefaultCoroutineDispatchers dispatchers,
            Map networks,
            AuthFacadeImpl authFacade
    ) {
        this.dispatchers = dispatchers;
        this.networks = networks;
        this.authFacade = authFacade;
    }

    /**
     * Returns whatever withContext returns, which may be the coroutine suspension marker rather
     * than a NetworkResponse.
     */
    public final Object executeRequest(Request request, NetworkName networkName, Continuation<? super NetworkResponse> continuation) {
        return BuildersKt.withContext(
            this.dispatchers.io,
            new AbConfigFlowProducer(this, networkName, request, null, 4),
            continuation
        );
    }
}

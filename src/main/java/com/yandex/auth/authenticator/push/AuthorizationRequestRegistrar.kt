/*
 * Adds and removes authorization requests in the main store for push and polling sources, logging
 * metrics around each change. register logs an attempt and returns at once if the store already
 * holds the request. Otherwise it sends a store intent, logs the registration and waits up to five
 * seconds for the request to show up in the store's emitted states. unregister sends a
 * delete-by-uid intent and waits, also up to five seconds, until no request with that uid remains.
 */
package com.yandex.auth.authenticator.push

import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.filterByUid
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AuthorizationRequestIntents
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds
import com.arkivanov.mvikotlin.extensions.coroutines.states

class AuthorizationRequestRegistrar(
    private val store: MainStore,
    private val metrica: IMetricaReporter,
) : IAuthorizationRequestRegistrar {

    private fun getIntentSource(
        source: IAuthorizationRequestRegistrar.Source,
    ): AuthorizationRequestIntents.StoreAuthorizationRequest.Source = when (source) {
        IAuthorizationRequestRegistrar.Source.PUSH -> AuthorizationRequestIntents.StoreAuthorizationRequest.Source.PUSH
        IAuthorizationRequestRegistrar.Source.POLLING -> AuthorizationRequestIntents.StoreAuthorizationRequest.Source.POLLING
    }

    /**
     * True only when the uid's filtered list has exactly one entry and that entry equals request;
     * two requests for the uid give false, so polling stores it again.
     */
    private fun hasOnlyOneRequestForUid(
        request: AuthorizationRequest,
    ): Boolean = store.state.authorizationRequests.filterByUid(request.uid).let {
        it.size == 1 && it.contains(request)
    }

    override suspend fun register(
        request: AuthorizationRequest,
        source: IAuthorizationRequestRegistrar.Source,
    ): AuthorizationRequest? {
        metrica.log(
            MetricaEvents.AuthenticationRequestRegisterAttempt(
                request.uid,
                request.trackId,
                request.pictures,
                source
            )
        )
        when {
            // Polling returns early only when this request is the single one for its uid, while
            // push returns early whenever the request is anywhere in the store; both early paths
            // skip the Registered metric and the wait.
            source == IAuthorizationRequestRegistrar.Source.POLLING && hasOnlyOneRequestForUid(request) -> return request
            source == IAuthorizationRequestRegistrar.Source.PUSH && store.state.authorizationRequests.contains(
                request
            ) -> return request

            else -> store.accept(
                AuthorizationRequestIntents.StoreAuthorizationRequest(
                    request,
                    getIntentSource(source)
                )
            )
        }
        metrica.log(
            MetricaEvents.AuthenticationRequestRegistered(
                request.uid,
                request.trackId,
                request.pictures,
                source
            )
        )
        // Wait until the store contains the request; null on timeout
        return withTimeoutOrNull(5.seconds) {
            // Completes on the first emitted state whose request list contains request; if none
            // arrives within five seconds, withTimeoutOrNull makes register return null.
            store.states
                .map { it.authorizationRequests }
                .first { it.contains(request) }
            request
        }
    }

    override suspend fun unregister(uid: Uid) {
        store.accept(AuthorizationRequestIntents.DeleteAuthorizationRequestByUid(uid))
        metrica.log(MetricaEvents.AuthenticationRequestUnregistered(uid))
        // The timeout result is discarded, so unregister returns normally after five seconds even
        // if requests for the uid are still present.
        withTimeoutOrNull(5.seconds) {
            store.states
                .map { it.authorizationRequests }
                .first { it.all { req -> req.uid != uid } }
        }
    }
}

/*
 * Keeps the auth token in the repository's memory cache and publishes each change as a token state
 * and a token event. The authorize and logout methods set the cache, then currentState, then emit.
 * tokenState replays currentState to each new subscriber, so a late collector still sees the
 * latest state.
 */
package com.yandex.pay.core.auth.repository

import com.yandex.pay.core.auth.model.`AuthTokenEvent$SavedToken`
import com.yandex.pay.core.auth.model.AuthTokenEvent
import com.yandex.pay.core.auth.model.TokenState
import kotlin.jvm.Volatile
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

class AuthFacadeImpl(
    private val authTokenRepository: AuthTokenRepositoryImpl,
) {
    /**
     * With no subscribers, emitted states are not kept. Once two states sit unconsumed, a further
     * emit is dropped rather than suspending.
     */
    private val tokenStateInternal = MutableSharedFlow<TokenState>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    private val authTokenEventsInternal = MutableSharedFlow<AuthTokenEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    val tokenState: SharedFlow<TokenState> = tokenStateInternal.onSubscription { emit(currentState) }

    val authTokenEvents: SharedFlow<AuthTokenEvent> = authTokenEventsInternal

    @Volatile
    internal var currentState: TokenState = TokenState.Initial

    suspend fun authorize(token: String, isYandexoid: Boolean): Unit = with(authTokenRepository) {
        // If the cached token matches, nothing changes and no event is sent. A different token
        // first publishes Empty, then the new Authorized state.
        when (authTokenMemoryCache.value) {
            null -> auth(token = token, isYandexoid = isYandexoid)
            token -> return
            else -> {
                authTokenMemoryCache.value = null
                currentState = TokenState.Empty
                tokenStateInternal.emit(TokenState.Empty)
                auth(token = token, isYandexoid = isYandexoid)
            }
        }
    }

    suspend fun logout() = with(authTokenRepository) {
        authTokenMemoryCache.value = null
        currentState = TokenState.Empty
        tokenStateInternal.emit(TokenState.Empty)
        authTokenEventsInternal.emit(AuthTokenEvent.ClearedToken)
    }

    /**
     * The cache and currentState are set before emitting, so a subscriber that joins during the
     * call gets the new state through onSubscription.
     */
    private suspend fun auth(token: String, isYandexoid: Boolean) {
        authTokenRepository.authTokenMemoryCache.value = token
        val state = TokenState.Authorized(token, isYandexoid)
        currentState = state
        tokenStateInternal.emit(state)
        authTokenEventsInternal.emit(`AuthTokenEvent$SavedToken`.INSTANCE)
    }
}

/*
 * Serializes authorization requests. processAuthorizationRequest wraps each request in a closure
 * that hands it to the matching processor, queues that closure on an unbounded channel and
 * suspends on a CompletableDeferred. performPendingRequests drains the channel, running each
 * closure to completion before taking the next. The processor's result or exception goes back to
 * the waiting caller through the deferred, so callers see ordinary return or throw semantics. A
 * caller gets its answer only while some coroutine is running performPendingRequests.
 */
package com.yandex.iot.authorization.domain

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.processing.AuthorizationRequestProcessor
import com.yandex.iot.authorization.domain.processing.ExternalLoginRequestProcessor
import com.yandex.iot.authorization.domain.processing.ExternalLogoutRequestProcessor
import com.yandex.iot.authorization.domain.processing.GetAccountRequestProcessor
import com.yandex.iot.authorization.domain.processing.LoginRequestProcessor
import com.yandex.iot.authorization.domain.processing.LogoutRequestProcessor
import com.yandex.iot.authorization.domain.processing.ReloginRequestProcessor
import com.yandex.iot.authorization.domain.processing.StartupRequestProcessor
import com.yandex.iot.authorization.domain.processing.WebSyncRequestProcessor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

class AuthorizationFacade(
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
    val startup: StartupRequestProcessor,
    val login: LoginRequestProcessor,
    val logout: LogoutRequestProcessor,
    val externalLogin: ExternalLoginRequestProcessor,
    val externalLogout: ExternalLogoutRequestProcessor,
    val getUserInfo: GetAccountRequestProcessor,
    val webSync: WebSyncRequestProcessor,
    val bindPhone: AuthorizationRequestProcessor<AuthorizationRequest.BindPhone>,
    val getChildTokenCode: AuthorizationRequestProcessor<AuthorizationRequest.GetChildTokenCode>,
    val getAuthToken: AuthorizationRequestProcessor<AuthorizationRequest.GetAuthToken>,
    val getCode: AuthorizationRequestProcessor<AuthorizationRequest.GetCode>,
    val relogin: ReloginRequestProcessor,
) {
    /**
     * An unlimited capacity means send never suspends, so enqueuing cannot block the caller
     * however many requests are pending.
     */
    private val requestChannel = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    // Runs queued requests one after another on the default dispatcher.
    internal suspend fun performPendingRequests() {
        // consumeEach keeps taking closures until the channel is closed and cancels the channel if
        // this loop ends with an exception. Because it waits for each withContext to return,
        // requests run strictly in the order they were sent.
        requestChannel.consumeEach { pendingRequest ->
            withContext(coroutineDispatchers.default) { pendingRequest() }
        }
    }

    suspend fun processAuthorizationRequest(request: AuthorizationRequest): Either<*, *>? {
        val deferred = CompletableDeferred<Either<*, *>?>()
        // Only the closure is queued here; its body runs later inside performPendingRequests, not
        // in the caller's coroutine.
        requestChannel.send {
            try {
                deferred.complete(
                    when (request) {
                        is AuthorizationRequest.GetAuthToken -> getAuthToken.process(request)
                        is AuthorizationRequest.GetChildTokenCode -> getChildTokenCode.process(request)
                        AuthorizationRequest.Login -> login.process(request)
                        is AuthorizationRequest.ExternalLogin -> externalLogin.process(request)
                        AuthorizationRequest.Logout -> logout.process(request)
                        AuthorizationRequest.Startup -> startup.process(request)
                        is AuthorizationRequest.WebSync -> webSync.process(request)
                        AuthorizationRequest.GetAccount -> getUserInfo.process(request)
                        is AuthorizationRequest.BindPhone -> bindPhone.process(request)
                        is AuthorizationRequest.GetCode -> getCode.process(request)
                        AuthorizationRequest.Relogin -> relogin.process(request)
                        AuthorizationRequest.ExternalLogout -> externalLogout.process(request)
                    }
                )
            } catch (exception: Exception) {
                deferred.completeExceptionally(exception)
            }
        }
        // Returns the processor's result or rethrows the exception stored by
        // completeExceptionally.
        return deferred.await()
    }
}

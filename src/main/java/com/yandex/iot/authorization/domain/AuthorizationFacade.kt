package com.yandex.iot.authorization.domain

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.div.DivContainerBlock
import com.yandex.div.DivSizeTrait
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.iot.authorization.domain.processing.ExternalLoginRequestProcessor
import com.yandex.iot.authorization.domain.processing.ExternalLogoutRequestProcessor
import com.yandex.iot.authorization.domain.processing.GetAccountRequestProcessor
import com.yandex.iot.authorization.domain.processing.LoginRequestProcessor
import com.yandex.iot.authorization.domain.processing.LogoutRequestProcessor
import com.yandex.iot.authorization.domain.processing.ReloginRequestProcessor
import com.yandex.iot.authorization.domain.processing.StartupRequestProcessor
import com.yandex.iot.authorization.domain.processing.WebSyncRequestProcessor
import com.yandex.quark.files.QuarkDirsImpl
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
    val bindPhone: DivContainerBlock.Frame,
    val getChildTokenCode: AdvanceViewPool,
    val getAuthToken: QuarkDirsImpl,
    val getCode: DivSizeTrait,
    val relogin: ReloginRequestProcessor,
) {
    /**
     * Unlimited capacity, so send never suspends and requests keep the order they were sent in.
     */
    private val requestChannel = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    // Runs queued requests one after another on the default dispatcher.
    internal suspend fun performPendingRequests() {
        // Handles one request at a time and returns only once the channel is closed. Queued
        // callers wait until this loop is running.
        requestChannel.consumeEach { pendingRequest ->
            withContext(coroutineDispatchers.default) { pendingRequest() }
        }
    }

    /**
     * Queues the request and suspends until the consumer loop has processed it.
     */
    suspend fun <T> processAuthorizationRequest(request: AuthorizationRequest<T>): T {
        val deferred = CompletableDeferred<T>()
        requestChannel.send {
            // Failures go into the deferred so the consumer loop keeps running for later requests.
            try {
                // Each branch's result type matches the request's T, which the compiler cannot
                // prove.
                @Suppress("UNCHECKED_CAST")
                deferred.complete(
                    when (request) {
                        is GetAuthTokenRequest -> getAuthToken.process(request)
                        is GetChildTokenCodeRequest -> getChildTokenCode.process(request)
                        is LoginRequest -> login.process(request)
                        is LoginWithChildTokenRequest -> externalLogin.process(request)
                        is LogoutRequest -> logout.process(request)
                        is StartupRequest -> startup.process(request)
                        is WebTokenRequest -> webSync.process(request)
                        is PersonalInfoRequest -> getUserInfo.process(request)
                        is BindPhoneRequest -> bindPhone.process(request)
                        is GetCodeRequest -> getCode.process(request)
                        is ReloginRequest -> relogin.process(request)
                        is ExternalLogoutRequest -> externalLogout.process(request)
                    } as T
                )
            } catch (exception: Exception) {
                deferred.completeExceptionally(exception)
            }
        }
        // Rethrows any exception the processor raised.
        return deferred.await()
    }
}

/*
 * Logs out the current account, then shows the splash screen, clears stored authorization and
 * announces the logged-out state. The steps are chained on a Result, so an error thrown at any
 * step skips the steps after it. The outcome is turned into an Either: Unit on the left means
 * success and an AuthorizationException on the right means failure.
 */
package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase
import com.yandex.iot.authorization.domain.usecase.LogoutUseCase
import com.yandex.iot.authorization.domain.usecase.RuinAuthFromWebUseCase
import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Show`
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

class LogoutRequestProcessor(
    private val getCurrentAccountUseCase: GetCurrentAccountWithCacheUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val authActionConsumer: SuspendConsumer<AuthorizationAction>,
    private val splashIntentHandler: SuspendConsumer<SplashScreenAction>,
    private val authorizationApi: AuthorizationApiJavaImpl,
    ruinAuthFromWebUseCase: RuinAuthFromWebUseCase,
) : AuthorizationRequestProcessor<AuthorizationRequest> {
    override suspend fun process(request: AuthorizationRequest): Either<Unit, AuthorizationException> {
        // This cast is outside the Result chain, so any other request type throws instead of
        // producing an Either Right.
        request as AuthorizationRequest.Logout
        return getCurrentAccountUseCase
            .execute(Unit)
            .mapCatching {
                // A null account fails the chain here, so logout is never attempted and this
                // message reaches the caller through AuthorizationException.Method.
                it as AuthorizationAccount? ?: throw IllegalStateException("${AuthorizationAccount::class} is required here")
            }
            .mapCatching {
                // getOrThrow rethrows a failed logout Result, which mapCatching turns back into a
                // failure.
                logoutUseCase.execute(it).getOrThrow()
            }
            .onSuccess {
                // onSuccess does not catch, so an error thrown by these calls escapes process
                // instead of becoming an Either Right.
                splashIntentHandler.consume(`SplashScreenAction$Show`(4))
                afterLogout()
            }
            .fold(
                onSuccess = { `Either$Left`(Unit) },
                onFailure = {
                    val e = if (it is AuthorizationException) {
                        it
                    } else {
                        // Errors of other types are wrapped, and only their message is kept.
                        AuthorizationException.Method(it.message)
                    }
                    `Either$Right`(e)
                }
            )
    }

    /**
     * Stored authorization is cleared before LoggedOut is sent, so whatever consumes that action
     * sees the cleared state.
     */
    private suspend fun afterLogout() {
        authorizationApi.ruinWithoutWebSync()
        authActionConsumer.consume(AuthorizationAction.LoggedOut)
    }
}

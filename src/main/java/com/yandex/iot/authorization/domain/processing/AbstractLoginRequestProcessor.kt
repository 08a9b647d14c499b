/*
 * Shared login flow for request processors: a subclass's performLogin produces the account, then
 * this class publishes a LoggedIn action and requests an auth token for it. The outcome comes back
 * as an Either, with the account on the Left side and the failure on the Right side.
 */
package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenUseCase
import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

abstract class AbstractLoginRequestProcessor(
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val authActionConsumer: SuspendConsumer<AuthorizationAction>
) : AuthorizationRequestProcessor<AuthorizationRequest> {
    override suspend fun process(request: AuthorizationRequest): Either<out Any, out Any>? {
        // mapCatching turns an exception thrown by consume or execute inside afterLogin into a
        // failure, so it is reported on the Right just like a failed login.
        return performLogin(request).mapCatching { account ->
            afterLogin(account).getOrThrow()
        }.fold(
            onSuccess = { `Either$Left`(it) },
            // Failures other than AuthorizationException are reported as AuthorizationException.Method
            onFailure = { if (it is AuthorizationException) `Either$Right`(it) else `Either$Right`(AuthorizationException.Method(it.message)) }
        )
    }

    private suspend fun afterLogin(account: AuthorizationAccount): Result<AuthorizationAccount> {
        authActionConsumer.consume(AuthorizationAction.LoggedIn(account))
        // The use case's return value is ignored; only an exception it throws changes the outcome.
        getAuthTokenUseCase.execute(account)
        return Result.success(account)
    }

    abstract suspend fun performLogin(request: AuthorizationRequest): Result<AuthorizationAccount>
}

/*
 * Serves a get-account request through a caching use case and converts its Kotlin Result into the
 * Either that processors return. Left carries the account on success and Right carries an
 * AuthorizationException.
 */
package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.AuthorizationSuccessResult
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

class GetAccountRequestProcessor(
    private val getCurrentAccountUseCase: GetCurrentAccountWithCacheUseCase,
) : AuthorizationRequestProcessor<AuthorizationRequest> {

    override suspend fun process(request: AuthorizationRequest): Either<AuthorizationSuccessResult, AuthorizationException> {
        // Any non-GetAccount request throws ClassCastException here.
        request as AuthorizationRequest.GetAccount

        return getCurrentAccountUseCase.execute(Unit).fold(
            onFailure = { error ->
                `Either$Right`((error as? AuthorizationException) ?: AuthorizationException.Method(error.message))
            },
            onSuccess = { `Either$Left`(it) }
        )
    }
}

package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenForCurrentAccountUseCase
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.interfaces.auth.AuthorizationToken

class GetAuthTokenRequestProcessor(
    private val getAuthTokenForCurrentAccountUseCase: GetAuthTokenForCurrentAccountUseCase,
) : AuthorizationRequestProcessor<AuthorizationRequest.GetAuthToken> {

    /**
     * The token of the current account, always fetched anew (the request's only form is
     * forceUpdate = true, dropCurrent = false). Left carries the token, Right the error.
     */
    override suspend fun process(request: AuthorizationRequest.GetAuthToken): Either<AuthorizationToken, AuthorizationException> =
        getAuthTokenForCurrentAccountUseCase.execute(Unit).fold(
            onFailure = { error ->
                `Either$Right`((error as? AuthorizationException) ?: AuthorizationException.Method(error.message))
            },
            onSuccess = { `Either$Left`(it) }
        )
}

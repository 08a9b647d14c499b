/*
 * Turns a startup authorization request into a token lookup for the current account. The use
 * case's Result is translated into an Either, with the AuthorizationToken on the Left side and an
 * AuthorizationException on the Right side.
 */
package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenForCurrentAccountUseCase
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.interfaces.auth.AuthorizationToken
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

class StartupRequestProcessor(
    private val getAuthTokenForCurrentAccountUseCase: GetAuthTokenForCurrentAccountUseCase
) : AuthorizationRequestProcessor<AuthorizationRequest> {

    /**
     * Casting first means a non-startup request throws ClassCastException before the use case
     * runs. Anything thrown inside the fold lambdas, such as the error() branch, propagates to the
     * caller rather than becoming a Right.
     */
    override suspend fun process(request: AuthorizationRequest): Either<AuthorizationToken, AuthorizationException> {
        // Fails for any request other than a startup one
        request as AuthorizationRequest.Startup

        // A failed Result keeps its AuthorizationException as is. Any other Throwable, for example
        // an IOException, is wrapped in AuthorizationException.Method with its message, which may
        // be null, so it still ends as a Right.
        return getAuthTokenForCurrentAccountUseCase
            .execute(Unit)
            .fold(
                onSuccess = { token ->
                    when (token) {
                        is AuthorizationToken ->
                            `Either$Left`(token)

                        is AuthorizationException ->
                            `Either$Right`(token)

                        else ->
                            error("$token is neither ${AuthorizationException::class} nor ${AuthorizationToken::class}")
                    }
                },
                onFailure = { error ->
                    `Either$Right`(
                        error as? AuthorizationException?
                            ?: AuthorizationException.Method(error.message)
                    )
                }
            )
    }
}

/*
 * Processes web sync authorization requests: process narrows the request to
 * AuthorizationRequest.WebSync, runs the private ruinIfNeeded step, then reports a Unit outcome.
 */
package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.RuinAuthFromWebUseCase
import com.yandex.iot.authorization.domain.usecase.SynchronizeAuthWithWebUseCase
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl
import com.yandex.iot.url.config.UrlConfig
import com.galraro.cookies.concept.`Either$Left`

class WebSyncRequestProcessor(
    private val authorizationApi: AuthorizationApiJavaImpl,
    synchronizeAuthWithWebUseCase: SynchronizeAuthWithWebUseCase,
    ruinAuthFromWebUseCase: RuinAuthFromWebUseCase,
    consumer: SuspendConsumer<*>,
    urlConfig: UrlConfig
) : AuthorizationRequestProcessor<AuthorizationRequest> {

    override suspend fun process(request: AuthorizationRequest): Either<Unit, AuthorizationException> {
        // Fails for any request other than a web sync one
        request as AuthorizationRequest.WebSync
        // Runs only after the cast succeeds, so it is reached only for WebSync requests.
        ruinIfNeeded()
        // Left holds Unit, the first type argument, so this is the non-exception outcome; a wrong
        // request type throws at the cast instead of coming back through the Either.
        return `Either$Left`(Unit)
    }

    private suspend fun ruinIfNeeded() {
    }

    /**
     * Yields a successful Result whose account is null.
     */
    private suspend fun synchronizeIfNeeded(): Result<AuthorizationAccount?> =
        Result.success(null)
}

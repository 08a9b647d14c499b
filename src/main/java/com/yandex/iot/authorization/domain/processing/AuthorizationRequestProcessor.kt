package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest

interface AuthorizationRequestProcessor {

    /**
     * Suspends until the request is processed; the result comes back as an Either.
     */
    suspend fun process(request: AuthorizationRequest): Either<*, *>?
}

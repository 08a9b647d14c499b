package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest

interface AuthorizationRequestProcessor<in R : AuthorizationRequest> {

    /**
     * Suspends until the request is processed; the result comes back as an Either.
     */
    suspend fun process(request: R): Either<*, *>?
}

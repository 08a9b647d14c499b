/*
 * Handles an external logout request by first notifying the Java-compat authorization API and then
 * dispatching a LoggedOut action to the state consumer. Success is reported without inspecting the
 * outcome of either step.
 */
package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.AuthorizationSuccessResult
import com.yandex.iot.authorization.domain.AuthorizationResultKt.SimpleAuthorizationSuccessResult
import com.yandex.iot.authorization.domain.usecase.RuinAuthFromWebUseCase
import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl

class ExternalLogoutRequestProcessor(
    private val authActionConsumer: SuspendConsumer<AuthorizationAction>,
    rafwuc: RuinAuthFromWebUseCase,
    private val authorizationApi: AuthorizationApiJavaImpl,
) : AuthorizationRequestProcessor<AuthorizationRequest> {

    override suspend fun process(request: AuthorizationRequest): Either<AuthorizationSuccessResult, AuthorizationException> {
        // The cast is a precondition: any other request subtype throws ClassCastException here
        // instead of producing an error value.
        request as AuthorizationRequest.ExternalLogout
        authorizationApi.onLoggedOut()
        // Consumed only after onLoggedOut has returned, so anything reacting to LoggedOut runs
        // after the API was notified.
        authActionConsumer.consume(AuthorizationAction.LoggedOut)
        return SimpleAuthorizationSuccessResult
    }
}

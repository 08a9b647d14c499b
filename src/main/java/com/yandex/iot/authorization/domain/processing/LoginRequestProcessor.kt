/*
 * Supplies the login step of AbstractLoginRequestProcessor, passing it the token use case and
 * action consumer; this subclass only runs the login use case and returns its Result unchanged.
 */
package com.yandex.iot.authorization.domain.processing

import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenUseCase
import com.yandex.iot.authorization.domain.usecase.LoginUseCase
import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount

class LoginRequestProcessor(
    private val loginUseCase: LoginUseCase,
    gatuc: GetAuthTokenUseCase,
    authActionConsumer: SuspendConsumer<AuthorizationAction>,
) : AbstractLoginRequestProcessor(gatuc, authActionConsumer) {

    override suspend fun performLogin(request: AuthorizationRequest): Result<AuthorizationAccount> {
        // Non-Login requests fail this cast with ClassCastException before any login is attempted.
        request as AuthorizationRequest.Login

        return loginUseCase.execute(Unit)
    }
}

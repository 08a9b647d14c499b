/*
 * Login processor for ExternalLogin requests: it looks up the account by the request's uid and
 * passes it to the base class's post-login flow.
 */
package com.yandex.iot.authorization.domain.processing

import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenUseCase
import com.yandex.iot.authorization.domain.usecase.GetCodeUseCase
import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount

class ExternalLoginRequestProcessor(
    private val getAccountByUidUseCase: GetCodeUseCase,
    getAuthTokenUseCase: GetAuthTokenUseCase,
    authActionConsumer: SuspendConsumer<AuthorizationAction>
) : AbstractLoginRequestProcessor(getAuthTokenUseCase, authActionConsumer) {

    override suspend fun performLogin(request: AuthorizationRequest): Result<AuthorizationAccount> {
        // Expects an ExternalLogin request; any other type throws ClassCastException here, before
        // any Result is built.
        return performExternalLogin(request as AuthorizationRequest.ExternalLogin)
    }

    private suspend fun performExternalLogin(login: AuthorizationRequest.ExternalLogin): Result<AuthorizationAccount> {
        // A success value is cast to AuthorizationAccount, and a failed Result passes through
        // unchanged.
        return getAccountByUidUseCase.execute(login.uid).map { it as AuthorizationAccount }
    }
}

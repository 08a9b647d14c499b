/*
 * Supplies the login step for AbstractLoginRequestProcessor by logging in the current account
 * again. It reads the current account, passes its uid to the relogin use case, and passes the
 * account it gets back through synchronizeIfNeeded. Failures from these steps come back as a
 * failed Result instead of being thrown.
 */
package com.yandex.iot.authorization.domain.processing

import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenUseCase
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountUseCase
import com.yandex.iot.authorization.domain.usecase.SynchronizeAuthWithWebUseCase
import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl
import com.yandex.iot.authorization.domain.usecase.ReloginUseCase

class ReloginRequestProcessor(
    private val authorizationApi: AuthorizationApiJavaImpl,
    private val getCurrentAccountUseCase: GetCurrentAccountUseCase,
    synchronizeAuthWithWebUseCase: SynchronizeAuthWithWebUseCase,
    private val reloginUseCase: ReloginUseCase,
    getAuthTokenUseCase: GetAuthTokenUseCase,
    actionConsumer: SuspendConsumer<AuthorizationAction>,
) : AbstractLoginRequestProcessor(getAuthTokenUseCase, actionConsumer) {
    override suspend fun performLogin(request: AuthorizationRequest): Result<AuthorizationAccount> {
        // This cast is outside any runCatching, so another request type throws instead of
        // returning a failure.
        request as AuthorizationRequest.Relogin

        // The account returned by the relogin call is the one passed on
        val account = getCurrentAccountUseCase.execute(Unit)
            .mapCatching {
                // A null current account becomes a failure, and relogin is skipped.
                it ?: throw IllegalStateException("${AuthorizationAccount::class} is required here")
            }
            .mapCatching {
                // getOrThrow rethrows a failed relogin so that mapCatching records it as a
                // failure.
                reloginUseCase.execute(it.uid).getOrThrow()
            }
            .getOrElse { return Result.failure(it) }

        // This wrapping keeps the result a Result even if the synchronize step throws.
        return runCatching {
            synchronizeIfNeeded(account).getOrThrow()
        }
    }

    /**
     * As written, this returns the given account unchanged inside a success.
     */
    private suspend fun synchronizeIfNeeded(account: AuthorizationAccount): Result<AuthorizationAccount> =
        Result.success(account)
}

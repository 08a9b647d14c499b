/*
 * Fetches the current account and, on success, reports it as a GotCurrentAccount action before
 * returning the same Result. A failure is returned with no action sent.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.authorization.state.AuthorizationAction.GotCurrentAccount
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl

class GetCurrentAccountUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val authorizationApi: AuthorizationApiJavaImpl,
    private val authActionConsumer: SuspendConsumer<AuthorizationAction>,
) : ResultAwareUseCase<Unit, AuthorizationAccount>(dispatchers.getDefault()) {

    /**
     * consume suspends inside the inline onSuccess, so the result is returned only after the
     * consumer has taken the account.
     */
    override suspend fun run(params: Unit): Result<AuthorizationAccount> =
        authorizationApi.getCurrentAccount().onSuccess {
            authActionConsumer.consume(GotCurrentAccount(it))
        }
}

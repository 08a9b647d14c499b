/*
 * Fetches an auth token for an account from the authorization API and reports the outcome on the
 * side. On success, a GotAuthorizationToken action carrying the account and the token's value goes
 * to the action consumer. On failure, the error goes to the event reporter as a PassportApiError.
 * The API's Result is returned as it is.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.state.AuthorizationAction
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationToken
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.report.domain.PassportApiError

class GetAuthTokenUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val authorizationApi: AuthorizationApiJavaImpl,
    private val eventReporter: EventReporter,
    private val authActionConsumer: SuspendConsumer<AuthorizationAction>
) : ResultAwareUseCase<AuthorizationAccount, AuthorizationToken>(dispatchers.default) {

    override suspend fun run(account: AuthorizationAccount): Result<AuthorizationToken> {
        // consume is suspending and is awaited inside onSuccess, so the action has been consumed
        // before the caller receives the token.
        return authorizationApi
            .getToken(uid = account.uid)
            .onSuccess { token ->
                authActionConsumer.consume(AuthorizationAction.GotAuthorizationToken(account, token.value))
            }
            .onFailure { error ->
                eventReporter.report(PassportApiError(error))
            }
    }
}

/*
 * Gets a token for whichever account is current. It first looks up the current account through the
 * cached lookup, then asks the token use case for that account. A missing account or a failure in
 * either step comes back as a failed Result rather than being thrown.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationToken

class GetAuthTokenForCurrentAccountUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val getCurrentAccountUseCase: GetCurrentAccountWithCacheUseCase,
    private val getAuthTokenUseCase: GetAuthTokenUseCase
) : ResultAwareUseCase<Unit, AuthorizationToken>(dispatchers.default) {

    override suspend fun run(params: Unit): Result<AuthorizationToken> {
        // checkNotNull inside mapCatching turns a null account into a failed Result holding an
        // IllegalStateException. getOrThrow rethrows a token failure so the second mapCatching
        // captures it.
        return getCurrentAccountUseCase.execute(Unit)
            .mapCatching { account ->
                checkNotNull(account as AuthorizationAccount?) {
                    "${AuthorizationAccount::class} is required here"
                }
            }
            .mapCatching { account ->
                getAuthTokenUseCase.execute(account).getOrThrow()
            }
    }
}

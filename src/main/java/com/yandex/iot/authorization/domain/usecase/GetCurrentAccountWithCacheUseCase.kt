package com.yandex.iot.authorization.domain.usecase

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.authorization.state.Authorization
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.passport.common.domain.ResultAwareUseCase
import kotlinx.coroutines.flow.StateFlow

/**
 * Returns the account already held in the authorization state. Only when none is held does it load
 * one through GetCurrentAccountUseCase.
 */
class GetCurrentAccountWithCacheUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    @JvmField val authorization: StateFlow<*>,
    @JvmField val getCurrentAccountUseCase: GetCurrentAccountUseCase,
) : ResultAwareUseCase<Unit, AuthorizationAccount?>(dispatchers.getDefault()) {

    override suspend fun run(params: Unit): Result<AuthorizationAccount?> {
        // The state is read once, so both checks below see the same snapshot.
        val authorized = authorization.value as? Authorization.Authorized
        // Without a cached account, fall back to loading it
            ?: return getCurrentAccountUseCase.execute(Unit)

        // An Authorized state can still lack an account, so it is treated like having no cached
        // account.
        val account: AuthorizationAccount = authorized.account
            ?: return getCurrentAccountUseCase.execute(Unit)

        // The cached path returns a success result and makes no loading call.
        return Result.success(account)
    }
}

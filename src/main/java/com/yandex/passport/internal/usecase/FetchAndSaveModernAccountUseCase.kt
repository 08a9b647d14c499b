/*
 * Fetches a modern account, then stores it with the event from the params' analytics value, all on
 * the IO dispatcher passed to the base class.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.core.accounts.AccountsSaver

class FetchAndSaveModernAccountUseCase(
    dispatchers: CoroutineDispatchers,
    private val fetchModernAccountUseCase: FetchModernAccountUseCase,
    private val accountsSaver: AccountsSaver,
) : ResultAwareUseCase<FetchModernAccountUseCase.Params, ModernAccount>(dispatchers.io) {

    override suspend fun run(params: FetchModernAccountUseCase.Params): Result<ModernAccount> {
        // mapCatching skips the save when the fetch failed, and turns an exception thrown by the
        // save into a failed Result.
        return fetchModernAccountUseCase.execute(params).mapCatching { account: ModernAccount ->
            accountsSaver.saveModernAccount(account, params.analyticsFromValue.event, true)
        }
    }
}

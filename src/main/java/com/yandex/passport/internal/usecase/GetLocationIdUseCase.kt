package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.internal.core.accounts.AccountsRetriever

/** Work is handed to the dispatchers' default dispatcher. */
class GetLocationIdUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val accountsRetriever: AccountsRetriever,
) : ResultAwareUseCase<Uid, Long>(coroutineDispatchers.default) {

    // Moved from the merged QuarkStartSuspendLambda's kind 1.
    override suspend fun run(params: Uid): Result<Long> = BlockingCatching.runBlockingCatchingFlat {
        // A missing account is returned as a failed Result carrying the uid, not thrown.
        val modernAccount = accountsRetriever.retrieve().getModernAccount(params)
        if (modernAccount != null) {
            Result.success(modernAccount.locationId)
        } else {
            Result.failure(PassportAccountNotFoundException(params))
        }
    }
}

/*
 * Runs a backend request that returns a master token and, when it succeeds, tells the tombstone
 * manager to delete the info it holds for that token value under this source before returning the
 * result.
 */
package com.yandex.passport.data.network.core

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.internal.network.BackendReporterWrapperImpl

internal abstract class GetMasterTokenBackendRequest<Params>(
    dispatchers: CoroutineDispatchers,
    reporterWrapper: BackendReporterWrapperImpl,
    retryingOkHttpUseCase: RetryingOkHttpUseCase,
    responseTransformer: BackendResponseTransformer<*, *>,
    resultTransformer: BackendResultTransformer<*, *, *, *>,
    val masterTokenTombstoneManager: MasterTokenTombstoneManager,
    val source: String
) : AbstractBackendRequest<Params, MasterToken>(dispatchers, reporterWrapper, retryingOkHttpUseCase, responseTransformer, resultTransformer) {

    override suspend fun run(params: Params): Result<MasterToken> {
        val result = super.run(params)
        // Failed results skip the cleanup and pass through unchanged, so getOrThrow on the next
        // line cannot throw.
        if (result.isSuccess) {
            val token = result.getOrThrow()
            // Remove the stored info for the token that has just been received.
            masterTokenTombstoneManager.deleteMasterTokenInfo(token.value, source)
        }
        // The parent's Result is returned as is, whether or not cleanup ran.
        return result
    }
}

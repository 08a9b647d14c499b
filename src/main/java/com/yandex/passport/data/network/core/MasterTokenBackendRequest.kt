/*
 * Sends a backend request that carries a master token and, once the superclass run reports
 * success, asks the tombstone manager to delete that token's stored info, tagged with the source
 * string.
 */
package com.yandex.passport.data.network.core

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import okhttp3.Request
import okhttp3.Response

/**
 * @property source passed to the tombstone manager when the master token info is deleted
 * after a successful request
 */
abstract class MasterTokenBackendRequest(
    dispatchers: CoroutineDispatchers,
    backendReporterWrapper: BackendReporterWrapperImpl,
    proxyUseCase: ResultAwareUseCase<Request, Response>,
    backendResponseTransformer: BackendResponseTransformer<*, *>,
    backendResultTransformer: BackendResultTransformer<*, *, *, *>,
    val masterTokenTombstoneManager: MasterTokenTombstoneManager,
    val source: String,
) : AbstractBackendRequest<UsingMasterTokenParams, Any?>(
    dispatchers,
    backendReporterWrapper,
    proxyUseCase,
    backendResponseTransformer,
    backendResultTransformer,
) {

    override suspend fun run(params: UsingMasterTokenParams): Result<Any?> {
        val result = super.run(params)
        // A failed result skips deletion, so the token info stays in place after errors.
        if (result.isSuccess) {
            // The raw token taken from params identifies which entry gets removed.
            masterTokenTombstoneManager.deleteMasterTokenInfo(params.masterTokenRaw, source)
        }
        // The caller receives the superclass result unchanged.
        return result
    }
}

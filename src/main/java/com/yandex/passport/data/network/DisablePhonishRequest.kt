package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.BaseMasterTokenBackendRequest
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.data.network.core.RequestCreator
import com.yandex.passport.data.network.core.UsingMasterTokenParams
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Disables a phonish account for good (DeletePhonishForeverUseCase); its caller ignores the reply.
 */
class DisablePhonishRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    override val requestFactory: RequestFactory,
    tombstoneManager: MasterTokenTombstoneManager,
) : BaseMasterTokenBackendRequest(
    dispatchers,
    reporter,
    rohuc,
    Result.serializer(),
    tombstoneManager,
    "DisablePhonishRequest",
) {

    data class Params(
        val environment: DataEnvironment,
        val locationId: Long,
        val masterToken: String,
    ) : UsingMasterTokenParams {
        override fun getMasterTokenRaw(): String = masterToken
    }

    /** The reply; no file reads its fields. */
    @Serializable
    class Result

    /**
     * One class of the original build serves several requests' factories; [kind] picks which.
     * Every kind is created (the _Factory classes), but no file holds any kind's request path or
     * query, so each throws (session-6 rule).
     */
    class RequestFactory(
        val requestCreator: RequestCreator,
        val commonBackendQuery: CommonBackendQuery,
        val kind: Int,
    ) : BackendRequestFactory<Any?> {
        override suspend fun createRequest(params: Any?): Request =
            throw IllegalStateException("kind $kind: body in no file")
    }
}

package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.BaseMasterTokenBackendRequest
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestCreator
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Sends the account's authorization to a track (handed to DeviceAuthorizationHelper). No file
 * names its parameters or reads its reply.
 */
class SendAuthToTrackRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    reporter: BackendReporterWrapperImpl,
    override val requestFactory: RequestFactory,
    masterTokenUseCase: UsingMasterTokenRequestUseCase,
) : BaseMasterTokenBackendRequest(
    dispatchers,
    reporter,
    rohuc,
    Result.serializer(),
    masterTokenUseCase.masterTokenTombstoneManager,
    "SendAuthToTrackRequest",
) {

    /** The reply; no file reads its fields. */
    @Serializable
    class Result

    /** No file holds the request's path or query, so building it throws (session-6 rule). */
    class RequestFactory(
        val requestCreator: RequestCreator,
        val commonBackendQuery: CommonBackendQuery,
    ) : BackendRequestFactory<Any?> {
        override suspend fun createRequest(params: Any?): Request =
            throw IllegalStateException("body in no file")
    }
}

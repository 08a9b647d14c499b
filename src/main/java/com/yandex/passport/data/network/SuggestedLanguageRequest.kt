/*
 * Declares a backend request that sends a language and an optional track id, and decodes a Result
 * with a status and an optional language. It extends BaseBackendRequest, which receives only the
 * Result serializer and no error-body serializer.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.BaseBackendRequest
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.Serializable

internal class SuggestedLanguageRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    impl: BackendReporterWrapperImpl,
    override val requestFactory: GetConfigRequest.RequestFactory
) : BaseBackendRequest<SuggestedLanguageRequest.Params, SuggestedLanguageRequest.Result>(
    dispatchers,
    impl,
    rohuc,
    Result.serializer()
) {

    /**
     * trackId is nullable, so the request can be built without a track.
     */
    data class Params(
        val environment: DataEnvironment,
        val trackId: String?,
        val language: String
    )

    /**
     * language defaults to null, so a body carrying only status still decodes.
     */
    @Serializable
    data class Result(
        val status: String,
        val language: String? = null
    )
}

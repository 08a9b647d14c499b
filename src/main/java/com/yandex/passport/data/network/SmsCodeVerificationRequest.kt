/*
 * Declares a backend request that takes a track id and an SMS code and decodes a Result holding
 * only a status string. Everything is passed up to AbstractBackendRequest; the overridden
 * requestFactory and the response transformer are the only pieces specific to this request.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.AbstractBackendRequest
import com.yandex.passport.data.network.core.DefaultBackendResponseTransformer
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import com.yandex.payment.divkit.di.SelectModule
import kotlinx.serialization.Serializable

/**
 * The base constructor takes the reporter wrapper before the retrying use case, so the argument
 * order differs from this constructor's own.
 */
class SmsCodeVerificationRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    impl: BackendReporterWrapperImpl,
    jsonDecoders: SelectModule,
    override val requestFactory: ExperimentsRequest.RequestFactory
) : AbstractBackendRequest<SmsCodeVerificationRequest.Params, SmsCodeVerificationRequest.Result>(
    dispatchers,
    impl,
    rohuc,
    DefaultBackendResponseTransformer(Result.serializer(), ResponseError.DefaultErrorResponse.serializer()),
    jsonDecoders
) {

    data class Params(
        val environment: DataEnvironment,
        val trackId: String,
        val code: String,
        val authBySms: Boolean
    )

    /**
     * status has no default, so a body without it fails to decode.
     */
    @Serializable
    data class Result(
        val status: String
    )
}

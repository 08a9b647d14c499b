/*
 * Defines a backend request that decodes its JSON response into Result through the generated
 * Result serializer, passing the dispatchers, reporter and retrying HTTP use case on to the base
 * request.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.models.DataEnvironment
import com.yandex.passport.data.network.core.BackendRequestFactory
import com.yandex.passport.data.network.core.BaseBackendRequest
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class CountrySuggestionRequest(
    dispatchers: CoroutineDispatchers,
    rohuc: RetryingOkHttpUseCase,
    backendReporterWrapperImpl: BackendReporterWrapperImpl,
    override val requestFactory: GetChallengeRequest.RequestFactory
) : BaseBackendRequest<CountrySuggestionRequest.Params, CountrySuggestionRequest.Result>(
    dispatchers,
    backendReporterWrapperImpl,
    rohuc,
    Result.serializer()
) {

    /**
     * The list comes from the response key "country", so the property name differs from the wire
     * name; status stays a raw string.
     */
    @Serializable
    data class Result(
        val status: String,
        @SerialName("country")
        val countries: List<String>
    )

    /**
     * Unlike Result, Params has no serializer; it is only the input type given to the base
     * request.
     */
    data class Params(
        val environment: DataEnvironment,
        val trackId: String
    )
}

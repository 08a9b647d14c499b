/*
 * Requests country suggestions for a track in the given environment and returns only the first
 * suggested country. The environment is mapped to its data-layer form before the request. A failed
 * request is passed through unchanged.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.network.CountrySuggestionRequest
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import javax.inject.Inject

internal class CountrySuggestionUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val countrySuggestionRequest: CountrySuggestionRequest,
    private val environmentDataMapper: EnvironmentDataMapper
) : ResultAwareUseCase<CountrySuggestionUseCase.Params, String>(dispatchers.default) {

    data class Params(
        val environment: Environment,
        val trackId: String
    )

    override suspend fun run(params: Params): Result<String> {
        val dataEnvironment = environmentDataMapper.map(params.environment)
        return countrySuggestionRequest.execute(
            CountrySuggestionRequest.Params(
                dataEnvironment,
                params.trackId
            )
        ).mapCatching { it.countries.first() }
    }
}

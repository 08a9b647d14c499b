/*
 * Asks the API for a redirect id for the given input on the IO dispatcher. It repeats the request
 * until the returned id is non-empty or the polling options stop it, then wraps the id in Info.
 */
package com.yandex.pay.domain.usecases.redirect

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.redirect.CreateRedirectIdDto
import com.yandex.pay.core.network.models.redirect.CreateRedirectIdResponseDto
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers

internal class CreateRedirectIdUseCase(
    private val api: YPayApiImpl,
) : UseCase<String, Result<CreateRedirectIdUseCase.Info>>(
    dispatcher = Dispatchers.IO,
) {

    /**
     * Polling and the request each return a Result, and the two are merged into one Result here. A
     * non-empty redirect id on success becomes Info.
     */
    override suspend fun run(input: String) =
        startPolling(
            request = { pollingFunc(input) },
            isReady = isRedirectIdReady(),
            options = POLLING_OPTIONS
        )
            // A failed polling becomes a failed request result.
            .getOrElse { Result.failure(it) }
            .map { Info(value = it.redirectId) }

    /**
     * Each attempt sends the same input, wrapped in a CreateRedirectIdDto inside a
     * CashbackRequest.
     */
    private suspend fun pollingFunc(input: String): Result<CreateRedirectIdResponseDto> =
        api.createRedirectId(CashbackRequest(CreateRedirectIdDto(input)))

    /** A response is ready once it carries a redirect id. */
    private fun isRedirectIdReady(): suspend (CreateRedirectIdResponseDto) -> PollingStep =
        { if (it.redirectId.isNotEmpty()) PollingStep.Done else PollingStep.Retry }

    data class Info(val value: String)

    private companion object {
        /**
         * Sets a one-second interval between attempts and a ten-second overall timeout.
         */
        val POLLING_OPTIONS = PollingOptions(
            pollInterval = 1.toDuration(DurationUnit.SECONDS),
            timeout = 10.toDuration(DurationUnit.SECONDS)
        )
    }

}

/*
 * Runs card-binding calls against the Trust network and logs each one. Each public call wraps its
 * arguments in a request and hands it to executeRequest, which times the executor and logs the
 * request, its result and the elapsed time. Binding creation sends a single request. The binding
 * check repeats its request through startPolling under pollingOptions. Both go through
 * trustRequest, which turns the HTTP response into a decoded DTO or a failed Result.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.CheckCardBindingResponseDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cardbinding.NewCardBindingRequest
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer

import kotlin.time.TimeSource

/**
 * networkFacade sends the requests, serializer decodes their bodies and pollingOptions bounds how
 * long the binding check keeps polling.
 */
internal class TrustApiImpl(
    val networkFacade: NetworkFacade,
    private val requestsLogger: BaseRequestsLogger,
    internal val pollingOptions: PollingOptions,
    val serializer: Serializer,
) {

    /**
     * Returns a Result carrying the decoded new-binding response, or the failure that ended the
     * request.
     */
    suspend fun newCardBinding(
        merchantUrl: String,
        merchantToken: ServiceToken,
        request: NewCardBindingRequestDto,
    ) = executeRequest(
        request = NewCardBindingRequest(merchantUrl, merchantToken, request),
        executor = { networkFacade.newCardBinding(it) }
    )

    /**
     * The logged duration covers every polling round, not only the last request.
     */
    suspend fun checkCardBinding(
        merchantUrl: String,
        merchantToken: ServiceToken,
        request: CheckCardBindingRequestDto,
        // Answers, for each polled response, whether the binding check is done.
        onCancel: suspend (CheckCardBindingResponseDto) -> PollingStep
    ) = executeRequest(
        request = NewCardBindingRequest(merchantUrl, merchantToken, request),
        executor = { networkFacade.checkCardBinding(it, onCancel) }
    )

    private suspend fun NetworkFacade.newCardBinding(request: Request): Result<NewCardBindingResponseDto> =
        trustRequest(request)

    // Polls the check until onCancel answers Done; a failed request or the polling timeout ends it
    // with that failure.
    private suspend fun NetworkFacade.checkCardBinding(
        request: Request,
        onCancel: suspend (CheckCardBindingResponseDto) -> PollingStep,
    ): Result<CheckCardBindingResponseDto> =
        startPolling({ trustRequest<CheckCardBindingResponseDto>(request) }, onCancel, pollingOptions)
            .getOrElse { Result.failure(it) }

    // Sends the request to the Trust network. The body check runs before the status check, and
    // every throwable, decoding included, comes back as a failed Result.
    private suspend inline fun <reified T : Any> NetworkFacade.trustRequest(request: Request): Result<T> =
        runCatching {
            val response = executeRequest(request, NetworkName.Trust)
            // A missing body fails with EmptyBodyException even when the status code is bad, so an
            // error response without a body never reports BadCodeException.
            val responseBody = response.responseBody
                ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)
            // A non-successful response that does have a body is rejected here, and its body is
            // never decoded.
            if (!response.isSuccessful) {
                throw NetworkException.BadCodeException(response.requestName, response.requestId, response.responseCode)
            }
            (serializer as KotlinSerializer).decodeFromJson<T>(responseBody.string())
        }

    // Runs the request and logs its result together with the elapsed time.
    private suspend fun <R : Request, T> executeRequest(
        request: R,
        executor: suspend (request: R) -> Result<T>
    ): Result<T> {
        // A monotonic mark keeps the measured duration unaffected by changes to the wall clock.
        val markedTime = TimeSource.Monotonic.markNow()
        val result = executor(request)

        // The result is logged whether it succeeded or failed, and only after the executor
        // returns, so the duration includes the whole call.
        requestsLogger.log(request, result, markedTime.elapsedNow())
        return result
    }
}

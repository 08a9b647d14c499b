package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cardbinding.NewCardBindingRequest
import com.yandex.pay.core.network.serializer.Serializer

import kotlin.time.TimeSource

/**
 * Wraps card binding calls so each one is timed and logged through requestsLogger.
 */
internal class TrustApiImpl(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: BaseRequestsLogger,
    internal val pollingOptions: PollingOptions,
    private val serializer: Serializer,
) {

    suspend fun newCardBinding(
        merchantUrl: String,
        merchantToken: ServiceToken,
        request: NewCardBindingRequestDto,
    ) = executeRequest(
        request = NewCardBindingRequest(merchantUrl, merchantToken, request),
        executor = { networkFacade.newCardBinding(it) }
    )

    suspend fun checkCardBinding(
        merchantUrl: String,
        merchantToken: ServiceToken,
        request: CheckCardBindingRequestDto,
        onCancel: (Throwable) -> Unit
    ) = executeRequest(
        request = NewCardBindingRequest(merchantUrl, merchantToken, request),
        executor = { networkFacade.checkCardBinding(it, onCancel) }
    )

    // Runs the request and logs its result together with the elapsed time.
    private suspend fun <R : Request, T> executeRequest(
        request: R,
        executor: suspend (request: R) -> Result<T>
    ): Result<T> {
        // Monotonic time ignores wall-clock changes; marking before the call makes the duration
        // include all suspension inside the executor.
        val markedTime = TimeSource.Monotonic.markNow()
        val result = executor(request)

        // Failed Results are logged too; an exception thrown by the executor, including
        // cancellation, skips this log.
        requestsLogger.log(request, result, markedTime.elapsedNow())
        return result
    }
}

/*
 * Two suspend calls to the mobile payment backend build a typed request, send it through the
 * network facade under the MobPayment network name, and decode the JSON body into a response
 * model. Each call's network step runs inside the executeRequest wrapper, which times it and hands
 * the request, result and elapsed time to the requests logger. Failures are returned as Result
 * failures rather than thrown, so callers must inspect the Result.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.sdkconfig.InternalSdkConfigResponseDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cardbinding.VerifyCardBindingRequest
import com.yandex.pay.core.network.request.sdkconfig.GetAnonymousInternalSdkConfigRequest
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import kotlin.reflect.typeOf
import kotlin.time.TimeSource

internal class MobilePaymentApiImpl(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: BaseRequestsLogger,
    private val serializer: Serializer,
) {

    // Runs the request and logs its result together with the elapsed time.
    private suspend fun <T> executeRequest(
        httpRequest: Request,
        method: suspend (Request) -> Result<T>,
    ): Result<T> {
        // A monotonic mark is unaffected by wall-clock changes, so the elapsed time only covers
        // the call to method and excludes logging.
        val time = TimeSource.Monotonic.markNow()
        val result = method(httpRequest)
        val elapsed = time.elapsedNow()
        // The logger sees failures as well as successes because method reports errors inside the
        // Result instead of throwing.
        requestsLogger.log(httpRequest, result, elapsed)
        return result
    }

    suspend fun getInternalSdkConfig(
        trustSdkToken: ServiceToken,
        payMerchantId: String,
        appId: String,
        isUserAuthorized: Boolean,
    ): Result<InternalSdkConfigResponseDto> {
        // The authorization flag is sent as an integer: true becomes 1 and false becomes 0.
        val httpRequest = GetAnonymousInternalSdkConfigRequest(
            trustSdkToken,
            payMerchantId,
            appId,
            if (isUserAuthorized) 1 else 0
        )

        // runCatching turns the missing-body, bad-status and decoding exceptions into a failed
        // Result, so executeRequest still logs them.
        return executeRequest(httpRequest) { request ->
            runCatching {
                val response = networkFacade.executeRequest(request, NetworkName.MobPayment)
                // The body is checked before the status, so an unsuccessful response with no body
                // fails with EmptyBodyException, not BadCodeException.
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )

                // A response that has a body but is unsuccessful is rejected with its HTTP code
                // before any decoding is attempted.
                if (response.isSuccessful.not()) {
                    throw NetworkException.BadCodeException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        httpCode = response.responseCode,
                    )
                }

                (serializer as KotlinSerializer).decodeFromJson(
                    responseBody.string(),
                    typeOf<InternalSdkConfigResponseDto>()
                ) as InternalSdkConfigResponseDto
            }
        }
    }

    /**
     * Uses the same send, check and decode sequence as getInternalSdkConfig, but passes the access
     * token, uid and SDK token into the card binding request.
     */
    suspend fun verifyBinding(
        accessToken: String,
        uid: String,
        mobPaySdkToken: ServiceToken,
        requestDto: VerifyBindingRequestDto,
    ): Result<VerifyBindingResponseDto> {
        val httpRequest = VerifyCardBindingRequest(
            uid,
            accessToken,
            mobPaySdkToken,
            requestDto
        )

        return executeRequest(httpRequest) { request ->
            runCatching {
                // The body and status checks below run in the same order as in
                // getInternalSdkConfig, so the same missing-body and bad-status rules apply.
                val response = networkFacade.executeRequest(request, NetworkName.MobPayment)
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )

                if (response.isSuccessful.not()) {
                    throw NetworkException.BadCodeException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        httpCode = response.responseCode,
                    )
                }

                (serializer as KotlinSerializer).decodeFromJson(
                    responseBody.string(),
                    typeOf<VerifyBindingResponseDto>()
                ) as VerifyBindingResponseDto
            }
        }
    }
}

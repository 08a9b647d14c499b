/*
 * Fetches meta info for the payment URL held in the payment URL flow data and maps the API outcome
 * onto GetPaymentUrlMetaResult. The call runs on the io dispatcher. A success copies the order
 * token, merchant id, long URL, both statuses and return URL. A failure is reduced to
 * ORDER_EXPIRED when it is a YPayApiException whose details are OrderExpiredError, and to OTHER in
 * every other case.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.redirect.PaymentUrlMetaInfoDto
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import com.yandex.pay.core.network.response.error.OrderExpiredError
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

import dagger.Lazy

internal class GetPaymentUrlMetaInfoUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val paymentUrlFlowData: Lazy<PaymentData.PaymentUrlFlowData>,
    private val api: YPayApiImpl,
) : UseCase<Unit, GetPaymentUrlMetaResult>(dispatchers.io) {
    override suspend fun run(data: Unit): GetPaymentUrlMetaResult {
        // dagger Lazy resolves the flow data at the first get, so it is read here inside run and
        // not when the use case is built.
        val paymentUrl = paymentUrlFlowData.get().paymentUrl

        // The URL is wrapped in a PaymentUrlMetaInfoDto inside a CashbackRequest, and fold turns
        // both outcomes into a result value that the caller can match on.
        return api.getPaymentUrlMetaInfo(CashbackRequest(PaymentUrlMetaInfoDto(paymentUrl)))
            .fold(
                onSuccess = {
                    GetPaymentUrlMetaResult.Success(
                        orderToken = it.orderToken,
                        merchantId = it.merchantId,
                        longUrl = it.longUrl,
                        orderStatus = it.orderStatus,
                        lastTransactionStatus = it.lastTransactionStatus,
                        returnUrl = it.returnUrl
                    )
                },
                onFailure = { throwable ->
                    val error = when (throwable) {
                        is NetworkException.YPayApiException -> when (throwable.details) {
                            is OrderExpiredError -> GetPaymentUrlMetaResult.Error.ErrorType.ORDER_EXPIRED
                            else -> GetPaymentUrlMetaResult.Error.ErrorType.OTHER
                        }
                        else -> GetPaymentUrlMetaResult.Error.ErrorType.OTHER
                    }

                    GetPaymentUrlMetaResult.Error(error)
                }
            )
    }
}

/*
 * Outcome of the payment URL meta-info lookup: either Success with the order data, or Error
 * carrying only a coarse error type.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.core.network.models.redirect.SimplifiedPaymentStatus

internal sealed interface GetPaymentUrlMetaResult {
    data class Success(
        val orderToken: String,
        val merchantId: String,
        val longUrl: String,
        val orderStatus: SimplifiedPaymentStatus,
        val lastTransactionStatus: SimplifiedPaymentStatus?,
        val returnUrl: String?,
    ) : GetPaymentUrlMetaResult

    data class Error(val errorType: ErrorType) : GetPaymentUrlMetaResult {
        enum class ErrorType {
            /**
             * ORDER_EXPIRED is produced only for an expired-order API error, and OTHER covers the
             * rest.
             */
            ORDER_EXPIRED, OTHER
        }
    }
}

/*
 * Models the outcome of loading payment details: either nothing to show, or the currency,
 * merchant, cart, optional payment method and prepayment flag needed to render them.
 */
package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.core.network.models.PaymentMethod

sealed interface SuccessPaymentDetailsResponse {
    data object Empty : SuccessPaymentDetailsResponse

    data class Success(
        val currencyCode: CurrencyCode,
        val merchantName: String,
        val cart: Cart,
        val paymentMethod: PaymentMethod?,
        val isPrepayment: Boolean,
    ) : SuccessPaymentDetailsResponse
}

package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.Serializable

/**
 * The order as the payment screens sum it up; passed as JSON to the card entry screens.
 */
@Serializable
data class SummaryState(
    val merchantName: String,
    val orderSum: FinancialAmount,
    val currencyCode: CurrencyCode,
    val splitDiscount: Discount?,
    val isContinuePaymentEnabled: Boolean,
    val basketSize: Int,
) {
    /** The sum after the split discount, and the discount as the backend words it. */
    @Serializable
    data class Discount(val discountedOrderSum: FinancialAmount, val discount: String)
}

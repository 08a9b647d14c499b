/*
 * Carries merchant ID, currency code and order amount, encoded by kotlinx.serialization under
 * snake_case JSON keys.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.split.plans

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FinancialAmount needs its own serializer, or this class will not compile.
 */
@Serializable
internal data class SplitPlansRequestDto(
    @SerialName("merchant_id")
    val merchantId: String,
    @SerialName("currency_code")
    val currencyCode: String,
    @SerialName("order_amount")
    val orderAmount: FinancialAmount
)

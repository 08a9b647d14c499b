package com.yandex.pay.core.network.models.cashback

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model of order for Cashback
 */
@Serializable
public data class CheckoutSheet(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("order_total") val orderTotal: FinancialAmount? = null,
    @SerialName("currency_code") val currencyCode: String
)

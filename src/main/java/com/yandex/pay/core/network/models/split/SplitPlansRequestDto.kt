/*
 * Carries a merchant id, currency code and order amount under snake_case keys, serialized as one
 * split-plans request.
 */
package com.yandex.pay.core.network.models.split

import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Contextual

/**
 * Because currencyCode is Contextual, the serializing format's SerializersModule must supply a
 * serializer for CurrencyCodeDto.
 */
@Serializable
internal data class SplitPlansRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") @Contextual val currencyCode: CurrencyCodeDto,
    @SerialName("order_amount") val orderAmount: FinancialAmount
)

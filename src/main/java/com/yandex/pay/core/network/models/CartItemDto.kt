/*
 * Models one cart line item for JSON exchange through kotlinx.serialization; product_id,
 * discounted_unit_price and unit_price map to camelCase properties, and measurements goes through
 * MeasurementsDtoSerializer instead of the generated serializer.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only productId, quantity and total are required when decoding; every other field defaults to
 * null, so a payload may omit it.
 */
@Serializable
internal data class CartItemDto(
    @SerialName("product_id")
    val productId: String,

    val quantity: CardItemQuantityDto,

    val total: FinancialAmount,

    val type: String? = null,

    val title: String? = null,

    val subtotal: FinancialAmount? = null,

    @SerialName("discounted_unit_price")
    val discountedUnitPrice: String? = null,

    @SerialName("unit_price")
    val unitPrice: FinancialAmount? = null,

    @Serializable(with = MeasurementsDtoSerializer::class)
    val measurements: MeasurementsDto? = null,

    val receipt: ReceiptDto? = null
)

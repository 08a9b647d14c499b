/*
 * Describes, for kotlinx.serialization, the order details payload received for a payment URL,
 * mapping its snake_case JSON keys onto Kotlin properties.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.metadata.Metadata
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults must be present in the input or decoding fails; the others fall back
 * to null when absent, or to false for is_prepayment.
 */
@Serializable
internal data class GetOrderByUrlDetailsDto(
    @SerialName("payment_method_rules") val paymentMethodRules: PaymentMethodRulesDto,
    @SerialName("order_id") val orderId: String,
    @SerialName("payment_method") val paymentMethod: PaymentMethod? = null,
    @SerialName("checkout_order_id") val checkoutOrderId: CheckoutOrderId,
    val cart: CartDto,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    val metadata: Metadata? = null,
    @SerialName("required_fields") val requiredFields: RequiredFieldsDto? = null,
    val discounts: DiscountsDto? = null,
    @SerialName("is_prepayment") val isPrepayment: Boolean = false,
    val features: FeaturesDto? = null,
)

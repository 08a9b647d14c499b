/*
 * Decodes the checkout reply, which pairs a payment token string with the nested details of the
 * payment method.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required when decoding.
 */
@Serializable
internal data class CheckoutResponseDto(
    @SerialName("payment_token")
    val paymentToken: String,
    @SerialName("payment_method_info")
    val paymentMethodInfo: CheckoutPaymentMethodInfoDto,
)

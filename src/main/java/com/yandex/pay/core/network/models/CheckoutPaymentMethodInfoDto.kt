/*
 * Models, for kotlinx.serialization, the payment method that checkout used: its card network as
 * raw text, its method type, and its last four card digits.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paytoken.PaymentMethodTypeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the three keys is missing.
 */
@Serializable
internal data class CheckoutPaymentMethodInfoDto(
    @SerialName("card_network")
    val cardNetworkDto: String,
    @SerialName("type")
    val paymentMethodType: PaymentMethodTypeDto,
    @SerialName("card_last4")
    val lastFourDigits: String,
)

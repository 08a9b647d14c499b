/*
 * Decodes payment methods from the serialized keys "cards" and "sbp_tokens"; neither list has a
 * default, so decoding fails if either key is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserPaymentMethodsDto(
    @SerialName("cards") val cards: List<UserCardDto>,
    @SerialName("sbp_tokens") val sbpTokens: List<SbpTokenDto>,
)

/*
 * Serializable payload whose single string field is read from the JSON key purchase_token.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class VerifyBindingResponseDto(
    @SerialName("purchase_token") val purchaseToken: String,
)

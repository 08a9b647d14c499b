/*
 * Serializable request body holding one required purchase token, which is written under the JSON
 * key "purchase_token".
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.PurchaseToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckCardBindingRequestDto(
    @SerialName("purchase_token")
    val purchaseToken: PurchaseToken,
)

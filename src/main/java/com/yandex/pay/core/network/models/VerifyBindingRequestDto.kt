/*
 * Serializable body carrying a card binding id, written to JSON under the key binding_id.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardBindingId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class VerifyBindingRequestDto(
    @SerialName("binding_id") val cardBindingId: CardBindingId,
)

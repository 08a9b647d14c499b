/*
 * Request body naming the card to sync by card_id.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SyncUserCardRequestDto(
    @SerialName("card_id")
    val cardId: CardId,
    @Required
    @SerialName("raise_on_inactive")
    val raiseOnInactive: Boolean = true
)

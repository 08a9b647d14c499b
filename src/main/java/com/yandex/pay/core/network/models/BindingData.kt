package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardBindingId
import kotlinx.serialization.Serializable

/**
 * The new card binding the backend created; its id is what the binding is verified by.
 */
@Serializable
internal data class BindingData(
    val id: CardBindingId,
)

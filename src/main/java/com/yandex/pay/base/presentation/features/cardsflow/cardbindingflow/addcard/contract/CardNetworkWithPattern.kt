/*
 * Pairs a card network with the pattern giving its number intervals and formatting rules.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.core.models.cards.CardNetwork

internal data class CardNetworkWithPattern(
    val cardNetwork: CardNetwork,
    val pattern: CardNetworkPattern,
)

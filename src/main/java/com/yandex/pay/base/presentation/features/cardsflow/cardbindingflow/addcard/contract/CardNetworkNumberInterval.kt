/*
 * Holds one card number interval: a start string and an optional end.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal data class CardNetworkNumberInterval(
    val start: String,
    val end: String?,
)

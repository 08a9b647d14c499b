package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/**
 * Input options of the add-card screen: whether the NFC scan option is on.
 */
data class CardInputOptionsState(
    val nfcOptionEnabled: Boolean,
)

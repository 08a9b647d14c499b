package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

/** A screen state that holds the card entry's UI state. */
interface AddCardOpenState {
    val addCardUiState: AddCardUiState
}

package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/** One-off effects of the card entry: which field takes the focus next. */
sealed interface AddCardSideEffect {

    data object GainFocusNumber : AddCardSideEffect

    data object GainFocusExpirationDate : AddCardSideEffect

    data object GainFocusCvv : AddCardSideEffect
}

package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/** Where the card entry stands: the number, then the details, then the binding of the card. */
sealed interface AddCardStep {

    data object CardNumber : AddCardStep

    data object CardDetails : AddCardStep

    data class CardBinding(val state: Step) : AddCardStep {

        /** The binding step by its position in [Step]. */
        constructor(ordinal: Int) : this(Step.entries[ordinal])

        enum class Step { Initial, Processing }
    }
}

package com.yandex.payment.sdk.ui

/**
 * Card entry that a payment screen drives: it reports its [State] as the user types and hands the
 * entered card over on provideCardData.
 */
interface CardInput {

    /** Entry steps: the number first, then expiry and CVN; each is VALID once its fields check out. */
    enum class State {
        CARD_NUMBER,
        CARD_NUMBER_VALID,
        CARD_DETAILS,
        CARD_DETAILS_VALID,
    }

    fun getMode(): CardInputMode

    fun proceedToCardDetails()

    fun provideCardData()

    fun setCardForbiddenState()

    /** The listener gets each new [State]. */
    fun setOnStateChangeListener(function1: (Any?) -> Unit)
}

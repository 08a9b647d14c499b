package com.yandex.payment.sdk.ui

import com.yandex.payment.sdk.core.data.CardPaymentSystem

/** The view behind a [CardInput]: the number, expiry and CVN fields. */
interface CardInputView {

    fun proceedToCardDetails()

    fun provideCardData()

    fun setCardForbiddenState()

    fun setOnStateChangeListener(listener: ((Any?) -> Unit)?)

    fun setMaskedCardNumberListener(listener: ((String) -> Unit)?)

    fun setCardPaymentSystemListener(listener: ((CardPaymentSystem) -> Unit)?)

    fun setSaveCardOnPayment(save: Boolean)
}

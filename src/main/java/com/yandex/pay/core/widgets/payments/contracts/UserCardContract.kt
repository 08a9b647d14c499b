package com.yandex.pay.core.widgets.payments.contracts

/**
 * Contract used to describe a card in the payment methods carousel.
 *
 * @property stateView view state of card to show in carousel and selected widget
 * @property selection additional card state describing if card is selected or not
 */
internal data class UserCardContract(
    val stateView: UserCardInfo,
    @UserPaymentMethodVisualSelection
    val selection: Int,
) : UserPaymentMethodContract

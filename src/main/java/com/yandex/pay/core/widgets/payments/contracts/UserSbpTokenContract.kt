package com.yandex.pay.core.widgets.payments.contracts

/**
 * Contract used to describe a sbp token in the payment methods carousel.
 *
 * @property viewState info of the sbp token to show in carousel and selected widget
 * @property selection additional sbp token state describing if sbp token is selected or not
 * @property cashback cashback info
 */
internal data class UserSbpTokenContract(
    val viewState: UserSbpTokenInfo,
    @UserPaymentMethodVisualSelection
    val selection: Int,
    val cashback: CashbackInfo,
) : UserPaymentMethodContract

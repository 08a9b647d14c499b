package com.yandex.pay.base.presentation.features.payment

/** What every payment screen state holds: the user, the bottom bar and the content. */
internal interface BasePaymentState {
    val userState: UserState
    val bottomBarState: BottomBarState
    val contentState: PaymentContentState
}

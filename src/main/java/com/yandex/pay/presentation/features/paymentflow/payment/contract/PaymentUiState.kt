/*
 * Holds one immutable snapshot of the payment screen: the user, bottom bar and content parts that
 * BasePaymentState requires, plus a web view state for this screen.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.contract

import com.yandex.pay.base.presentation.features.payment.BasePaymentState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.UserState

/**
 * As a data class, the state is changed by copying it into a new instance.
 */
internal data class PaymentUiState(
    override val userState: UserState,
    val webViewState: WebViewState,
    override val bottomBarState: BottomBarState,
    override val contentState: PaymentContentState,
) : BasePaymentState

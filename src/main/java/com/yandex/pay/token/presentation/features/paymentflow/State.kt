/*
 * Immutable payment screen state that PaymentFragment uses as its BasePaymentFragment type. It
 * adds hasConnections, which defaults to true, to the three base state parts.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BasePaymentState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.UserState

internal data class State(
    override val userState: UserState,
    override val bottomBarState: BottomBarState,
    override val contentState: PaymentContentState,
    val hasConnections: Boolean = true,
) : BasePaymentState

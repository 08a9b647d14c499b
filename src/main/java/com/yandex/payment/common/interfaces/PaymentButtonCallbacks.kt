/*
 * Lets a host drive the payment button: set or clear its click action, state, visibility and text.
 */
package com.yandex.payment.common.interfaces

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView

internal interface PaymentButtonCallbacks {

    fun setPaymentButtonAction(action: (() -> Unit)?)

    fun setPaymentButtonState(state: PaymentButtonView.State?)

    fun setPaymentButtonVisibility(visible: Boolean)

    /**
     * Subtitle and hint default to null, so callers may pass just the main text.
     */
    fun setPaymentButtonText(
        text: String?,
        subtitle: String? = null,
        hint: String? = null,
    )
}

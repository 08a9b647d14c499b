// Plain stand-in for the pay SDK core (the payment service the sticky button hands the page's
// payment data to; a payment service is not rebuilt here): activation opens no payment sheet,
// sends and charges nothing, and every payment ends unpaid.
package com.yandex.pay.widgets.button.stickybutton

import com.yandex.pay.widgets.button.stickybutton.models.OrderAmount

internal object PaySdkCore {
    /** Answers false: payments are not available, so the order stays unpaid. */
    @Suppress("UNUSED_PARAMETER")
    fun activate(
        orderAmount: OrderAmount,
        merchantId: String,
        hostLibrary: Int,
        environment: Int,
        sdkData: String?,
        availablePaymentMethodsJson: List<Any>,
    ): Boolean = false
}

/*
 * Asks the screen to open SBP. The operation is NewTokenPay when the chosen method is a
 * NewSbpToken and Pay for any other method, with the flag set true.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.common.sbp.SbpOperation
import com.yandex.payment.sdk.core.data.PaymentMethod

internal suspend fun DKSelectViewModelRefactor.payByNewSbpToken(selectedMethod: PaymentMethod) {
    _eventsSharedFlow.emit(
        SelectScreenEvents.OpenSbp(
            if (selectedMethod is PaymentMethod.NewSbpToken) {
                SbpOperation.NewTokenPay
            } else {
                SbpOperation.Pay
            },
            true,
        ),
    )
}

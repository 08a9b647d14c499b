/*
 * Defines the closed set of payment actions: showing a dialog with region, theme and a Promise,
 * dismissing, and finishing with either a card ID or an error.
 */
package com.yandex.iot.payment.domain.state

import com.yandex.iot.interfaces.payment.AddPaymentCardError
import com.yandex.iot.payment.domain.js.dto.Theme
import com.yandex.iot.js.Promise
import org.zaldaren.compound.Action

internal sealed interface PaymentAction : Action {
    data class ShowDialog(
        val regionId: Int?,
        val theme: Theme?,
        val promise: Promise
    ) : PaymentAction

    object Dismiss : PaymentAction

    data class FinishPayment(val cardId: String) : PaymentAction

    data class FinishPaymentWithError(val addPaymentCardError: AddPaymentCardError) : PaymentAction
}

/*
 * Defines the closed set of payment states and an extension that reads the Promise from any of
 * them. Every state except Dismissed carries a Promise. Render requires a non-null one, while
 * Dismiss, SuccessFinish and ErrorFinish accept null.
 */
package com.yandex.iot.payment.domain.state

import com.yandex.iot.interfaces.payment.AddPaymentCardError
import com.yandex.iot.payment.domain.js.dto.Theme
import com.yandex.iot.js.Promise
import org.zaldaren.compound.State

internal sealed interface PaymentState : State {
    object Dismissed : PaymentState

    data class Render(
        val regionId: Int?,
        val theme: Theme?,
        val promise: Promise
    ) : PaymentState

    data class Dismiss(val promise: Promise?) : PaymentState

    data class SuccessFinish(
        val promise: Promise?,
        val cardId: String
    ) : PaymentState

    data class ErrorFinish(
        val addPaymentCardError: AddPaymentCardError,
        val promise: Promise?
    ) : PaymentState
}

/** The promise a state carries; Dismissed carries none. */
internal val PaymentState.promise: Promise?
    get() = when (this) {
        is PaymentState.Render -> promise
        is PaymentState.Dismiss -> promise
        is PaymentState.SuccessFinish -> promise
        is PaymentState.ErrorFinish -> promise
        // This when has no else branch, so a new PaymentState subtype fails to compile here until
        // it is handled.
        PaymentState.Dismissed -> null
    }

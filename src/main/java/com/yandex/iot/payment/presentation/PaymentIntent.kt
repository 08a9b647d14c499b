/*
 * Intents for the payment dialog: open it with an optional region and theme plus a promise, or
 * dismiss it.
 */
package com.yandex.iot.payment.presentation

import com.yandex.iot.js.Promise
import com.yandex.iot.payment.domain.js.dto.Theme

sealed class PaymentIntent {

    data class OpenDialog(
        val regionId: Int?,
        val theme: Theme?,
        val promise: Promise,
    ) : PaymentIntent()

    object DismissDialog: PaymentIntent()
}

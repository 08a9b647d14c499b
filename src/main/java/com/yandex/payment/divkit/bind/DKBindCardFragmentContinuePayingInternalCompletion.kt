/*
 * Completion for an asynchronous PaymentApi.Payment result. Success starts paying that payment
 * with a new card, and failure passes the error to the select-screen callbacks.
 */
package com.yandex.payment.divkit.bind

import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.ui.common.SelectFragmentCallbacks

class DKBindCardFragmentContinuePayingInternalCompletion(private val callbacks: SelectFragmentCallbacks) :
    Result<PaymentApi.Payment, PaymentKitError> {
    override fun onSuccess(value: PaymentApi.Payment) {
        val internalCallbacks = callbacks.getPaymentCoordinatorCallbacks()
        // Outcomes of this pay call go to the coordinator callbacks, not back into this object.
        value.pay(PaymentMethod.NewCard, null, internalCallbacks)
    }

    override fun onFailure(error: PaymentKitError) {
        callbacks.onPayFailure(error)
    }
}

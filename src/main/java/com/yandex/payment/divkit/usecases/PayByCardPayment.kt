/*
 * Turns a one-shot payment into a cold Flow. Each collection builds a PayByCardCallback over that
 * collection's producer scope. It then starts a payment through the coordinator reached via the
 * headers. The selected method picks the call: new-card methods pay with the entered card, Google
 * Pay has its own call, and saved cards or YB methods pay with the stored method. The coordinator
 * reports the outcome through the callback, which sends it into the flow, and the flow stays open
 * until the collector cancels.
 */
package com.yandex.payment.divkit.usecases

import com.yandex.payment.sdk.core.data.AdditionalPaymentAction
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.Result
import com.yandex.payment.sdk.core.utils.isNewCardId
import com.yandex.payment.sdk.ui.common.PaymentCoordinatorCallbacks
import com.yandex.xplat.payment.sdk.NewCard
import flex.network.cache.model.Headers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PayByCardPayment(
    private val selectedMethod: PaymentMethod,
    private val newCard: NewCard?,
    private val headers: Headers,
    private val userEmail: String?
) {

    fun pay(): Flow<Result<AdditionalPaymentAction>> = callbackFlow {
        @Suppress("UNCHECKED_CAST")
        val keyToCheckCancellation = PayByCardCallback(this as ProducerScope<Any>)

        // Both the NewCard object and ids flagged by isNewCardId count as new cards; if newCard is
        // null, no payment starts and the flow emits nothing until cancelled.
        if (selectedMethod == PaymentMethod.NewCard || selectedMethod.isNewCardId) {
            newCard?.let {
                // If headers.keyValues does not implement PaymentCoordinatorCallbacks, this cast
                // throws a ClassCastException inside the flow and fails the collection.
                val payingElements =
                    (headers.keyValues as PaymentCoordinatorCallbacks).outer.paymentComponent
                        .paymentCoordinator()

                payingElements.pay(it, userEmail, keyToCheckCancellation)
            }
        } else if (selectedMethod == PaymentMethod.GooglePay) {
            val payingElements =
                (headers.keyValues as PaymentCoordinatorCallbacks).outer.paymentComponent
                    .paymentCoordinator()

            payingElements.googlePay(
                userEmail,
                keyToCheckCancellation
            )
        } else if ((selectedMethod is PaymentMethod.Card && !selectedMethod.isNewCardId) || selectedMethod is PaymentMethod.YBMethod) {
            val cardPaymentAction =
                (headers.keyValues as PaymentCoordinatorCallbacks).outer.paymentComponent
                    .paymentCoordinator()

            cardPaymentAction.pay(
                selectedMethod,
                { },
                userEmail,
                keyToCheckCancellation
            )
        }

        // Keeps the flow open until the collector cancels it.
        awaitClose { }
    }
}

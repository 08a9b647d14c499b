/*
 * Continues a payment after a supply call answers, for the purchase token, headers and title
 * captured in its fields. Selectors 0 to 2 go straight to waiting for the regular payment result,
 * and selector 3 first checks the status for a warning.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.div.DivTabsBlock
import com.yandex.xplat.common.AbstractPromise
import com.yandex.xplat.common.reject
import com.yandex.xplat.eventus.common.EventusEvent

import flex.network.cache.model.Headers

class BillingServiceLambda8(
    val arg0: BillingService,
    val arg1: PaymentValues,
    val arg2: Headers?,
    val arg3: DivTabsBlock.Item.Title?,
    val id: Int

): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            // Selectors 0 to 2 read nothing from the response beyond its cast and differ only in
            // the response type they accept.
            0 -> {
                p1 as SupplyPaymentResponse
                val purchaseToken = arg1.purchaseToken
                return arg0.waitForRegularPaymentResult(purchaseToken, arg2, arg3)
            }
            1 -> {
                p1 as MobileSupplyPaymentResponse
                val purchaseToken = arg1.purchaseToken
                return arg0.waitForRegularPaymentResult(purchaseToken, arg2, arg3)
            }
            2 -> {
                p1 as SupplyPaymentResponse
                val purchaseToken = arg1.purchaseToken
                return arg0.waitForRegularPaymentResult(purchaseToken, arg2, arg3)
            }
            else -> {
                val response = p1 as MobileSupplyPaymentResponse
                val message = response.messageCode
                val status = response.status
                // Only the exact string "warning" matches; any other status, including null, goes
                // on to the regular wait.
                val isWarning = status == "warning"
                val share: AbstractPromise = if (isWarning) {
                    // A warning status is reported and turned into a failed promise.
                    val event: EventusEvent = CardField.receivedNonTerminalError(message ?: "")
                    (arg0.eventReporter as Analytics).reportEvent(event)
                    // The error carries the status and the message, and a null message becomes an
                    // empty string both here and in the reported event.
                    reject(
                        BillingServiceError(
                            30,
                            2,
                            null,
                            status,
                            message ?: ""))
                } else {
                    arg0.waitForRegularPaymentResult(arg1.purchaseToken, arg2, arg3)
                }
                return share
            }
        }
    }

}

/*
 * Wraps a CheckPaymentPollingHandler as a one-argument function over a CheckPaymentResponse.
 */
package com.yandex.xplat.payment.sdk

import kotlin.jvm.functions.Function1

// classId selects which of the merged lambda bodies runs
class `BillingService$$ExternalSyntheticLambda40`(
    val handler: CheckPaymentPollingHandler,
    val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (classId) {
        // classId 0 passes the response to checkResponse. Any other id passes it to
        // extractPollingResult.
        0 -> handler.checkResponse(p1 as CheckPaymentResponse)
        else -> handler.extractPollingResult(p1 as CheckPaymentResponse)
    }
}

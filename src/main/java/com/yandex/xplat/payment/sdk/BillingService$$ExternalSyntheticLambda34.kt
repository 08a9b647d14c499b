/*
 * Wraps a FlagsLogger as a one-argument function that passes a CheckMobilePaymentResponse to
 * checkResponse.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.xflags.FlagsLogger

import kotlin.jvm.functions.Function1

// classId selects which of the merged lambda bodies runs
class `BillingService$$ExternalSyntheticLambda34`(
    val logger: FlagsLogger,
    val classId: Int
) : Function1<Any?, Any?> {
    /**
     * All three branches make the same call. An argument of any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> logger.checkResponse(p1 as CheckMobilePaymentResponse)
        1 -> logger.checkResponse(p1 as CheckMobilePaymentResponse)
        else -> logger.checkResponse(p1 as CheckMobilePaymentResponse)
    }
}

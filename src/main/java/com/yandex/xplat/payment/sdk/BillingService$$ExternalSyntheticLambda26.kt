/*
 * Binds a BillingService, PaymentValues, an SBP callback and a challenge callback so that a later
 * call starts waiting for the SBP payment result.
 */
package com.yandex.xplat.payment.sdk

import kotlin.jvm.functions.Function1

// classId selects which of the merged lambda bodies runs
class `BillingService$$ExternalSyntheticLambda26`(
    val service: BillingService,
    val values: PaymentValues,
    val dirs: SbpCallback,
    val title: MobileChallengeCallback,
    val classId: Int
) : Function1<Any?, Any?> {
    /**
     * The argument p1 is ignored, and both branches make the same call. purchaseToken is read from
     * values each time invoke runs.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> service.waitForSbpPaymentResult(values.purchaseToken, dirs, title)
        else -> service.waitForSbpPaymentResult(values.purchaseToken, dirs, title)
    }
}

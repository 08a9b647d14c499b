/*
 * Wraps a MobileChallengeCallback as a one-argument function whose classId picks whether to show
 * or hide a challenge.
 */
package com.yandex.xplat.payment.sdk

import kotlin.jvm.functions.Function1

// classId selects which of the merged lambda bodies runs
class `BillingService$$ExternalSyntheticLambda23`(
    val callback: MobileChallengeCallback,
    val classId: Int
) : Function1<Any?, Any?> {
    /**
     * Ids 0, 2 and 4 show the argument as a MobilePaymentChallenge. Any other id hides it as a
     * String. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> callback.showChallenge(p1 as MobilePaymentChallenge)
        1 -> callback.hideChallenge(p1 as String)
        2 -> callback.showChallenge(p1 as MobilePaymentChallenge)
        3 -> callback.hideChallenge(p1 as String)
        4 -> callback.showChallenge(p1 as MobilePaymentChallenge)
        else -> callback.hideChallenge(p1 as String)
    }
}

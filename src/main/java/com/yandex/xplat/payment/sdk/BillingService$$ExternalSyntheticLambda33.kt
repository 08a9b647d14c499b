/*
 * Builds a no-argument action that sets the BillingService's cancelToken to null and returns Unit;
 * both classId branches do exactly this.
 */
package com.yandex.xplat.payment.sdk

import kotlin.jvm.functions.Function0

// classId selects which of the merged lambda bodies runs
class `BillingService$$ExternalSyntheticLambda33`(
    val service: BillingService,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0 -> {
            service.cancelToken = null
            Unit
        }
        else -> {
            service.cancelToken = null
            Unit
        }
    }
}

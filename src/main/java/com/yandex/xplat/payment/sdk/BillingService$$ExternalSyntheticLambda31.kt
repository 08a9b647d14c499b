/*
 * Builds a no-argument action that checks a payment by token. classId 0 goes through the mobile
 * backend, and any other id goes through the diehard backend.
 */
package com.yandex.xplat.payment.sdk

import kotlin.jvm.functions.Function0

// classId selects which of the merged lambda bodies runs
class `BillingService$$ExternalSyntheticLambda31`(
    val service: BillingService,
    val token: String,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0 -> service.mobileBackendAPI.checkPayment(
            BindSbpTokenRequest(
                token, 1
            )
        )
        else -> {
            val diehardBackendAPI = service.diehardBackendAPI
            val request = CheckPaymentRequest(token)
            // The request is wrapped in a `DiehardBackendApi$$ExternalSyntheticLambda0` and handed
            // over with the label "check_payment" and the backend's own eventReporter.
            CardField.retryDiehardRequestIfNeeded(
                "check_payment",
                diehardBackendAPI.eventReporter,
                `DiehardBackendApi$$ExternalSyntheticLambda0`(diehardBackendAPI, request, 0)
            )
        }
    }
}

/*
 * Adds extension members to the payment view models for the optional bank and Plus SDK features
 * and for the billing email step. awaitBillingEmail takes the first billing email from
 * paymentStateFlow. If it is null, it reports a named exception, stops the payment and shows the
 * generic add-card error snackbar with an error icon.
 */
package com.yandex.pay.presentation.main

import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.yazeka.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal val YPayActivityViewModel.checkBankSdkFeature: Unit
    get() {
        bankSdkFeature?.run {}
    }

internal suspend fun GlobalPaymentViewModel.awaitBillingEmail() {
    // firstOrNull suspends until the first emission and then stops collecting. It returns null
    // both when the flow completes empty and when the first payment's billingEmail is null.
    val billingEmailRequest = paymentStateFlow
        .map { payment -> payment.paymentPayload.billingEmail }
        .firstOrNull()
    if (billingEmailRequest == null) {
        metrica.reportException(
            NullPointerException("BillingEmailRequest"),
            "NullBillingEmailRequestOnSuccessCreatedContact"
        )
        stopPayment()
        snackbarDataEmitter.emitSnackbarData(
            SnackbarEvent.Show(
                R.string.ypay_addcard_add_card_generic_error,
                null,
                -1,
                null,
                R.drawable.ypay_ic_error
            )
        )
        return
    }
    // Only the missing-request case is handled here; any other result fails
    throw NullPointerException()
}

internal suspend fun YPayActivityViewModel.awaitPlusSdkFeature() {
    plusSdkFeature?.run {
        coroutineScope {

        }
    }
}

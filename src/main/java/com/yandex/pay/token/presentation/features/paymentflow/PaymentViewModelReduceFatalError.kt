/*
 * Handles an unrecoverable payment error. It shows an error snackbar, clears the process flag,
 * reports the exception and stores a failure result. It then waits three seconds before finishing
 * the token flow.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.token.YPayResult
import com.yandex.yazeka.R

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

internal suspend fun PaymentViewModel.reduceFatalError(context: IntentContext<PaymentUiState, PaymentSideEffect>, error: Throwable) {
    snackbarDataEmitter.emitSnackbarData(
        SnackbarEvent.Show(
            messageId = R.string.ypay_payment_error,
            duration = -1,
            iconId = R.drawable.ypay_ic_error,
        )
    )
    context.reducer { state.copy(isProcess = false) }
    metrica.reportException(error, "Fatal error in Token PaymentViewModel")
    tokenResultRepository.save(YPayResult.Failure("transaction error"))
    // The failure is saved before this wait. If the coroutine is cancelled during the delay,
    // finish is not called.
    delay(3.seconds)
    tokenFinishHandler.finish()
}

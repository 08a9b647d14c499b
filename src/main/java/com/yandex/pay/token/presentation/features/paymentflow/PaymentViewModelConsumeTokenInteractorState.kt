/*
 * Applies each token checkout state to the payment UI. Not-started is ignored and in-progress sets
 * the process flag. Success sets the success flag and then finishes the token flow. An error
 * stores a failure result.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.base.core.models.paytoken.`TokenCheckoutState$Error` as Error
import com.yandex.pay.base.core.models.paytoken.`TokenCheckoutState$InProgress` as InProgress
import com.yandex.pay.base.core.models.paytoken.`TokenCheckoutState$NotStart` as NotStart
import com.yandex.pay.base.core.models.paytoken.`TokenCheckoutState$Success` as Success
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.token.YPayResult

internal suspend fun PaymentViewModel.consumeTokenInteractorState(
    context: IntentContext<PaymentUiState, PaymentSideEffect>,
    state: TokenCheckoutState
) {
    when (state) {
        is NotStart -> return
        is InProgress -> context.reducer { this.state.copy(isProcess = true) }
        is Success -> {
            // The success flag is reduced into the state before the finish handler runs.
            context.reducer { this.state.copy(isSuccess = true) }
            tokenFinishHandler.finish()
        }
        is Error -> {
            // The error branch leaves the UI flags as they are and only saves the failure for
            // readers of the token result.
            tokenResultRepository.save(YPayResult.Failure("transaction error"))
            return
        }
    }
}

/*
 * Handles the result of the SBP bank picker inside a payment intent. A chosen bank id is matched
 * against the loaded bank list, and the bank is handed to the pending token request through its
 * selection bridge flow; a cancellation stops the payment. The function reaches the model's
 * payment interactor, bank repository, metrica and snackbar emitter through `with(model)`. Each
 * failure (no bridge, or no matching bank) is reported to metrica, stops the payment, and then
 * falls through to the generic error snackbar at the end.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.sbp.SelectedBankIdResult
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.onBankSelected(
    selectedBankIdResult: SelectedBankIdResult,
    model: PaymentViewModel
) = with(model) {
    when (selectedBankIdResult) {
        is SelectedBankIdResult.Selected -> {
            // Suspends until the interactor yields its first transaction state, which must be a
            // NewSbpTokenRequest; any other state makes the cast throw.
            val currentTransactionState = paymentInteractor.internalTransactionState
                .map { it as TransactionState.NewSbpTokenRequest }
                .first()
            // The handler is cast to a MutableSharedFlow of banks so the chosen bank can be
            // emitted to whoever awaits it; a missing bridge gives null.
            val bankSelectionBridge = currentTransactionState.bankSelectionBridge
                ?.handler as MutableSharedFlow<AvailablePaymentsBank>?
            // Without loaded bank data the selected bank stays null and the error path below is taken
            val currentData = availablePaymentsBanksRepository.state.value as? AvailablePaymentsBanksRepository.State.Data
            // Only the first bank whose memberId equals the picked id is used; later duplicates
            // are ignored.
            val selectedBank = currentData?.banksSet?.firstOrNull {
                it.data.memberId == selectedBankIdResult.id
            }

            when {
                // Checked before the bank, so a missing bridge is the one reported when both are
                // absent.
                bankSelectionBridge == null -> {
                    metrica.reportException(
                        NullPointerException("BankSelectionBridge"),
                        "NullSelectionBridgeOnBankSelected"
                    )
                    sideEffect(PaymentSideEffect.StopPaymentProcess)
                }
                selectedBank == null -> {
                    metrica.reportLogicError("NullBankOnBankSelected")
                    sideEffect(PaymentSideEffect.StopPaymentProcess)
                }
                else -> {
                    // Returning right after the emit skips the error snackbar below.
                    bankSelectionBridge.emit(selectedBank)
                    return@with
                }
            }
        }
        is SelectedBankIdResult.Cancelled -> {
            // Cancellation stops the process without showing the error snackbar.
            sideEffect(PaymentSideEffect.StopPaymentProcess)
            return@with
        }
    }

    // Reached only from the two failure branches above, after StopPaymentProcess has been posted.
    snackbarDataEmitter.emitSnackbarData(
        SnackbarEvent.Show(
            titleRes = R.string.ypay_addcard_add_card_generic_error,
            duration = -1,
            iconRes = R.drawable.ypay_ic_error
        )
    )
}

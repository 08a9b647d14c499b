package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor
import com.yandex.pay.feature.bdui.api.BduiPaymentInteractor.BduiTransactionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PaymentInteractorUrlFlow(
    val coroutineDispatchers: DefaultCoroutineDispatchers,
    val metrica: Metrica,
    val cardTransactionProcessor: CardTransactionProcessor,
    val splitTransactionProcessor: SplitTransactionProcessor,
    val sbpFullPaymentTransactionProcessor: SbpFullPaymentTransactionProcessor,
) {

    /**
     * As a StateFlow, this conflates values: repeating an equal state emits nothing, and a slow
     * collector sees only the latest state.
     */
    val internalTransactionState: MutableStateFlow<TransactionState> =
        MutableStateFlow(TransactionState.NotStarted)
    val internalBduiTransactionState: MutableStateFlow<BduiTransactionState> =
        MutableStateFlow(BduiTransactionState.NotStarted)

    private suspend fun processFullPaymentFlow(
        collector: FlowCollector<TransactionState>,
        method: PaymentInteractor.Method,
        plusTrial: PaymentInteractor.PlusTrial?,
    ) {
        // The processor picked by the method type emits its states into collector.
        when (method) {
            is PaymentInteractor.Method.Card ->
                cardTransactionProcessor.process(collector, method.userCard, plusTrial)
            is PaymentInteractor.Method.SbpToken ->
                sbpFullPaymentTransactionProcessor.process(collector, method.userSbpToken, plusTrial)
        }
    }

    suspend fun reset() {
        internalTransactionState.value = TransactionState.NotStarted
        internalBduiTransactionState.value = BduiTransactionState.NotStarted
    }

    // Mirrors the transaction state into the BDUI state flow, then publishes it.
    private suspend fun updateStates(state: TransactionState) {
        // With no else branch, the compiler forces every TransactionState case to be mapped, so a
        // new state breaks the build until it is handled here.
        val bduiState = when (state) {
            // Authorized and Success both surface as BDUI Authorized, and Error and Fingerprinting
            // collapse into Other. BDUI consumers cannot tell these states apart.
            TransactionState.Authorized,
            is TransactionState.Success,
            -> BduiTransactionState.Authorized
            is TransactionState.Error,
            is TransactionState.Fingerprinting,
            -> BduiTransactionState.Other
            TransactionState.Initial -> BduiTransactionState.Initial
            is TransactionState.Loading -> BduiTransactionState.Loading
            is TransactionState.NewSbpTokenRequest -> BduiTransactionState.NewSbpTokenRequest
            TransactionState.NotStarted -> BduiTransactionState.NotStarted
            is TransactionState.TfaCodeChallenge -> BduiTransactionState.TfaCodeChallenge
            is TransactionState.ThreeDSChallenge -> BduiTransactionState.ThreeDSChallenge
        }

        // The BDUI value is written before the transaction state, so a collector of
        // internalTransactionState that reacts to a new value finds the matching BDUI state
        // already set.
        internalBduiTransactionState.value = bduiState
        internalTransactionState.value = state
    }

//    region observeUserDetails
    private suspend fun observeUserDetails(context: IntentContext<Any?, Any?>) {
        // collect on a StateFlow never completes, so this suspends until the calling coroutine is
        // cancelled.
        internalTransactionState.collect { state ->
            val intent = when (state) {
                is TransactionState.Loading -> StartState
                is TransactionState.Error -> ErrorState(
                    errorTitle = state.exception.getErrorMessageResource(),
                    showButton = true,
                )
                is TransactionState.Success -> FinishState(
                    result = ProcessPaymentResult.Proceed,
                    showSuccessFlag = true,
                    goBack = false,
                )
                // These states post no intent; only Loading, Error and Success drive the screen.
                TransactionState.Authorized,
                TransactionState.NotStarted,
                TransactionState.Initial,
                is TransactionState.NewSbpTokenRequest,
                is TransactionState.TfaCodeChallenge,
                is TransactionState.ThreeDSChallenge,
                is TransactionState.Fingerprinting,
                -> null
            }
            if (intent != null) {
                context.postIntent(intent)
            }
        }
    }
//    endregion

//    region observeUserDetailsVariant
    private suspend fun observeUserDetailsVariant(context: IntentContext<Any?, Any?>) {
        internalTransactionState.collect { state ->
            val intent: Intent? = when (state) {
                is TransactionState.Loading -> {
                    // Loading starts the screen only when it comes from the web source. Other
                    // loading sources post nothing.
                    if (state.source is TransactionStateSource.Web) {
                        StartState
                    } else {
                        null
                    }
                }
                is TransactionState.Error -> ErrorState(
                    errorTitle = state.exception.getErrorMessageResource(),
                    showButton = true,
                )
                is TransactionState.Success -> FinishState(
                    result = ProcessPaymentResult.Canceled,
                    showSuccessFlag = false,
                    goBack = false,
                )
                // These states post no intent here and are handled elsewhere.
                TransactionState.Authorized,
                TransactionState.NotStarted,
                TransactionState.Initial,
                is TransactionState.NewSbpTokenRequest,
                is TransactionState.TfaCodeChallenge,
                is TransactionState.ThreeDSChallenge,
                is TransactionState.Fingerprinting,
                -> null
            }

            if (intent != null) {
                context.postIntent(intent)
            }
        }
    }
//    endregion
}

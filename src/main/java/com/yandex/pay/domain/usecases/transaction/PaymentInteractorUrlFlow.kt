/*
 * Keeps a payment transaction's state in two state flows, one with the full TransactionState and
 * one with a coarser BDUI state, and turns transaction states into screen intents. A full payment
 * is routed by method to the card or SBP processor, which emits states through the collector it is
 * given. updateStates writes both flows together, and reset returns both to NotStarted. The two
 * observer methods collect the transaction flow while their coroutine lives and differ in how they
 * treat Loading and Success.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState` as BduiTransactionState
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState$Authorized`
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState$Other`
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState$Initial`
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState$Loading`
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState$NewSbpTokenRequest`
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState$NotStarted`
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState$TfaCodeChallenge`
import com.yandex.pay.feature.bdui.api.`BduiPaymentInteractor$BduiTransactionState$ThreeDSChallenge`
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
     * Starts at NotStarted, so a new collector first receives NotStarted, which both observers map
     * to no intent.
     */
    val internalTransactionState: MutableStateFlow<TransactionState> =
        MutableStateFlow(TransactionState.NotStarted)
    /**
     * Kept in step with internalTransactionState by updateStates; writing it anywhere else can
     * leave the two flows disagreeing.
     */
    val internalBduiTransactionState: MutableStateFlow<BduiTransactionState> =
        MutableStateFlow(`BduiPaymentInteractor$BduiTransactionState$NotStarted`.INSTANCE)

    /**
     * The processor, not this method, emits states into collector; plusTrial may be null and is
     * passed on unchanged.
     */
    private suspend fun processFullPaymentFlow(
        collector: FlowCollector<TransactionState>,
        method: PaymentInteractor.Method,
        plusTrial: PaymentInteractor.PlusTrial?,
    ) {
        when (method) {
            is PaymentInteractor.Method.Card ->
                cardTransactionProcessor.process(collector, method.userCard, plusTrial)
            is PaymentInteractor.Method.SbpToken ->
                sbpFullPaymentTransactionProcessor.process(collector, method.userSbpToken, plusTrial)
        }
    }

    /**
     * Returns both flows to NotStarted, the same state a new instance has; observers receive
     * NotStarted and post nothing for it.
     */
    suspend fun reset() {
        internalTransactionState.value = TransactionState.NotStarted
        internalBduiTransactionState.value = `BduiPaymentInteractor$BduiTransactionState$NotStarted`.INSTANCE
    }

    // Mirrors the transaction state into the BDUI state flow, then publishes it.
    private suspend fun updateStates(state: TransactionState) {
        // Several transaction states share one BDUI state: Authorized and Success both become
        // Authorized, and Error and Fingerprinting both become Other. The rest map one to one, so
        // a ThreeDSChallenge with any payload becomes the ThreeDSChallenge singleton.
        val bduiState = when (state) {
            TransactionState.Authorized,
            is TransactionState.Success,
            -> `BduiPaymentInteractor$BduiTransactionState$Authorized`.INSTANCE
            is TransactionState.Error,
            is TransactionState.Fingerprinting,
            -> `BduiPaymentInteractor$BduiTransactionState$Other`.INSTANCE
            TransactionState.Initial -> `BduiPaymentInteractor$BduiTransactionState$Initial`.INSTANCE
            is TransactionState.Loading -> `BduiPaymentInteractor$BduiTransactionState$Loading`.INSTANCE
            is TransactionState.NewSbpTokenRequest -> `BduiPaymentInteractor$BduiTransactionState$NewSbpTokenRequest`.INSTANCE
            TransactionState.NotStarted -> `BduiPaymentInteractor$BduiTransactionState$NotStarted`.INSTANCE
            is TransactionState.TfaCodeChallenge -> `BduiPaymentInteractor$BduiTransactionState$TfaCodeChallenge`.INSTANCE
            is TransactionState.ThreeDSChallenge -> `BduiPaymentInteractor$BduiTransactionState$ThreeDSChallenge`.INSTANCE
        }

        // The BDUI value is set before the transaction value, so a collector woken by the
        // transaction flow already finds the matching BDUI state.
        internalBduiTransactionState.value = bduiState
        internalTransactionState.value = state
    }

//    region observeUserDetails
    private suspend fun observeUserDetails(context: IntentContext<Any?, Any?>) {
        // StateFlow collect never returns normally, so this suspends until the calling coroutine
        // is cancelled. Equal consecutive states are conflated, so a repeated equal state posts no
        // second intent.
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
                TransactionState.Authorized,
                TransactionState.NotStarted,
                TransactionState.Initial,
                is TransactionState.NewSbpTokenRequest,
                is TransactionState.TfaCodeChallenge,
                is TransactionState.ThreeDSChallenge,
                is TransactionState.Fingerprinting,
                -> null
            }
            // Only Loading, Error and Success produce an intent here. A Success finishes with
            // Proceed and shows the success flag.
            if (intent != null) {
                context.postIntent(intent)
            }
        }
    }
//    endregion

//    region observeUserDetailsVariant
    private suspend fun observeUserDetailsVariant(context: IntentContext<Any?, Any?>) {
        // Same loop as observeUserDetails, except that Success reports Canceled without the
        // success flag and only Web-sourced loading posts StartState.
        internalTransactionState.collect { state ->
            val intent: Intent? = when (state) {
                is TransactionState.Loading -> {
                    // Loading from any other source posts nothing, so the screen is left as it is
                    // while that load runs.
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
                TransactionState.Authorized,
                TransactionState.NotStarted,
                TransactionState.Initial,
                is TransactionState.NewSbpTokenRequest,
                is TransactionState.TfaCodeChallenge,
                is TransactionState.ThreeDSChallenge,
                is TransactionState.Fingerprinting,
                -> null
            }

            // For example, Error posts an ErrorState whose title comes from the exception and
            // which shows a button, while Authorized posts nothing.
            if (intent != null) {
                context.postIntent(intent)
            }
        }
    }
//    endregion
}

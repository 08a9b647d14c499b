package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.navigation.openBottomSheetWith
import androidx.navigation.NavType
import com.yandex.alice.io.`IOSdk$launch$1`
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.`YPayStore$1$1`

/**
 * Kind 23 of the merged com.yandex.pay.core.mvi.components.YPayStore1 (observeTransactionState),
 * moved here beside its creator (BankSdkEventCollector) with the body unchanged.
 */
class `BankSdkEventCollector$ObserveTransactionState`(
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = observeTransactionState(receiver as IntentContext<Any?, Any?>)

    private suspend fun observeTransactionState(context: IntentContext<Any?, Any?>) {
        val model = second as PaymentViewModel
        // Authorized, Success, Loading and TfaCodeChallenge trigger nothing here. Every other
        // state either dispatches a follow-up intent, opens bank selection, or resets through the
        // reducer.
        when (val state = parentScope as TransactionState) {
            is TransactionState.Initial -> model.intent(`IOSdk$launch$1`(2, null, 10))
            is TransactionState.ThreeDSChallenge -> model.intent(`IOSdk$launch$1`(2, null, 11))
            is TransactionState.Fingerprinting ->
                model.intent(`PaymentViewModel$onSbpTokenSelected$1`(model, state.url, null, 1))
            is TransactionState.Error ->
                model.intent(`YPayStore$1$1`(state.exception, null, 16) as suspend IntentContext<PaymentUiState, PaymentSideEffect>.() -> Unit)
            is TransactionState.Authorized,
            is TransactionState.Success,
            is TransactionState.Loading,
            is TransactionState.TfaCodeChallenge -> Unit
            is TransactionState.NewSbpTokenRequest -> {
                val destination = model.destinations[PaymentDestination::class.java] as PaymentDestination
                // The QR URL reaches bank selection as the "qr_url" string argument.
                val qrUrlArg = NavigationArg(NavType.StringType, state.qrUrl)
                model.router.openBottomSheetWith(destination.createFeatureScreen(
                        "yandex-pay://payment/bankselection/",
                        mapOf("qr_url" to qrUrlArg),
                    ),
                )
            }
            TransactionState.NotStarted -> context.reducer(`PaymentViewModel$$ExternalSyntheticLambda0`(model, 0))
        }
    }
}

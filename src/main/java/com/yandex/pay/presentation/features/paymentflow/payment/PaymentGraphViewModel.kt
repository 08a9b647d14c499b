/*
 * Runs one payment through the interactor and handles a failed transaction. startPayment turns the
 * split plan, Plus trial and payment method into numeric codes for a PaymentProcessFunnel, then
 * launches the interactor call in viewModelScope. transactionError restarts the payment on network
 * errors. For other errors it sends a PayError event and routes to the failure screen.
 * restartPayment clears the form id, stores a Cancelled result, pops back to the payment screen
 * and resets the interactor, so both paths leave the flow ready for a new attempt.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorNetworkConnection`
import com.yandex.pay.core.navigation.openBottomSheetWith
import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorReasonCode`
import com.yandex.pay.base.core.models.transaction.`TransactionError$Other`
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavType
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.PlusTrial
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.domain.usecases.transaction.metrics.PaymentProcessFunnel
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailData
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import com.yandex.yazeka.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PaymentGraphViewModel(
    private val router: FullscreenRouterImpl,
    private val paymentInteractor: PaymentInteractorUrlFlow,
    private val restartPaymentHandler: RestartPaymentHandler,
    private val metrica: Metrica,
    private val destinations: Map<Class<*>, @JvmSuppressWildcards Any>
) : ViewModel() {

    /**
     * Holds the Job from the latest startPayment call; each call overwrites it.
     */
    private var processingJob: Job? = null

    /**
     * The constructor parameter is declared as PaymentInteractorUrlFlow, so this evaluates to 1.
     */
    private val paymentFlow = when (paymentInteractor) {
        is PaymentInteractorUrlFlow -> 1
        else -> 2
    }

    internal fun startPayment(
        method: PaymentInteractor.Method,
        splitPlan: SplitPlan?,
        plusTrial: PlusTrial
    ) {
        // A null isToggleAccepted gives a null toggle; otherwise the Boolean is wrapped in
        // PaymentInteractor.PlusTrial.
        val plusTrialToggle = plusTrial.isToggleAccepted?.let(PaymentInteractor::PlusTrial)
        // Paywall code: 1 with no split plan, 3 when the plan requires an upgrade, 2 otherwise.
        // For example, a plan with isUpgradeRequired = false gives 2.
        val paywallMetric = if (splitPlan == null) {
            1
        } else if (splitPlan.isUpgradeRequired) {
            3
        } else {
            2
        }
        // Card maps to 1 and SbpToken to 2; with no else branch, this when must cover every Method
        // subtype to compile.
        val methodMetric = when (method) {
            is PaymentInteractor.Method.Card -> 1
            is PaymentInteractor.Method.SbpToken -> 2
        }
        val paymentFlowMetric = paymentFlow
        val metrics = PaymentProcessFunnel(metrica, paymentFlowMetric, paywallMetric, methodMetric)
        // Launched in viewModelScope, so the payment coroutine is cancelled when the ViewModel is
        // cleared.
        processingJob = viewModelScope.launch {
            paymentInteractor.startPayment(method, splitPlan, plusTrialToggle, metrics)
        }
    }

    internal fun stopPayment() {
        // Runs in its own coroutine and does not use processingJob.
        viewModelScope.launch {
            paymentInteractor.stopPayment()
        }
    }

    private suspend fun transactionError(error: TransactionState.Error) {
        val transactionError = error.exception
        // Network failures restart at once, with no PayError event and no failure screen.
        if (transactionError is `TransactionError$ErrorNetworkConnection`) {
            restartPayment()
            return
        }
        // Other is not a user error, ErrorReasonCode defers to its reason code, and any other
        // subtype throws NoWhenBranchMatchedException.
        val isUserError = when (transactionError) {
            is `TransactionError$Other` -> false
            is `TransactionError$ErrorReasonCode` -> transactionError.reasonCode.isUserError
            is `TransactionError$ErrorNetworkConnection` -> true
            else -> throw NoWhenBranchMatchedException()
        }
        metrica.send(PayEvent.PayError(isUserError))
        // The failure screen gets the error as its reason only when the error carries a reason
        // code; otherwise the reason is null.
        val reasonCode =
            if (transactionError !is `TransactionError$ErrorReasonCode`) {
                null
            } else {
                transactionError
            }
        val data = PaymentResultFailData(
            isFromPayment = true,
            reason = reasonCode
        )
        val deepLink = "yandex-pay://payment/result/fail"
        // The cast throws if the map has no PaymentFeature entry.
        val destination = destinations[PaymentFeature::class.java] as PaymentFeature
        val route =
            destination.createFeatureScreen(
                deepLink = deepLink,
                navArguments = mapOf(
                    "payment_result_fail" to
                        NavigationArg(
                            type = NavType.ParcelableType(
                                PaymentResultFailData::class.java
                            ),
                            value = data
                        )
                )
            )
        when {
            // For repeatable reason codes, restartPayment first pops back to the payment screen,
            // and the failure result then opens as a bottom sheet over it. Every other error
            // replaces the current screen with the failure route.
            transactionError is `TransactionError$ErrorReasonCode` && transactionError.canRepeatPayment -> {
                restartPayment()
                router.openBottomSheetWith(route)
            }
            else -> router.navToScreenRoute(route)
        }
    }

    /**
     * The cast to PaymentResultRepositoryImpl throws ClassCastException for any other repository
     * implementation.
     */
    private suspend fun restartPayment() {
        val formIdHolder = restartPaymentHandler.formIdHolder
        formIdHolder.formId = null
        formIdHolder.onFormStarted()
        (restartPaymentHandler.paymentResultRepository as PaymentResultRepositoryImpl).paymentResultRef
            .set(YPayResult.Cancelled)
        restartPaymentHandler.router.backToScreen(R.id.ypay_paymentfragment)
        paymentInteractor.reset()
    }
}

/*
 * Runs the two-factor code challenge screen of the payment flow. On creation it collects the
 * payment interactor picked by a saved-state flag, inside the base store's intent block. Back
 * press emits a stop-payment side effect, clears the form id, records a cancelled payment result
 * and then navigates to one of three destinations. A helper suspends until the operations map
 * holds a given transaction and reports whether its status is finished. Clearing the view model
 * cancels any countdown timer.
 */
package com.yandex.pay.presentation.features.paymentflow.tfacodechallenge

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache
import com.yandex.pay.base.data.repositories.operations.OperationsRepositoryImpl
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.models.operation.OperationStatus
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.tfacodechallenge.TfaCodeChallengeInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract.CodeChallengeSideEffect
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract.CodeChallengeState
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract.RetryState
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class TfaCodeChallengeViewModel(
    viewmodelDeps: DefaultStoreConfig,
    router: FullscreenRouterImpl,
    private val restartPayment: RestartPaymentHandler,
    interactor: PaymentInteractorUrlFlow,
    globalPaymentFlowInteractor: PaymentInteractorUrlFlow,
    private val tfaCodeChallengeInteractor: TfaCodeChallengeInteractor,
    private val operationsRepository: OperationsRepositoryImpl,
    private val tfaCodeChallengeFailedCache: TfaCodeChallengeFailedCache,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<CodeChallengeState, CodeChallengeSideEffect>(
    CodeChallengeState(null, RetryState.Unavailable),
    viewmodelDeps,
    router,
) {

    // флаг, работаем ли мы с глобал платежом или нет
    private val isGlobalPaymentFlow = savedStateHandle.get<Boolean>("globalPaymentFlowDude") ?: false

    @Volatile
    private var timer: CountDownTimer? = null

    @Volatile
    private var transactionId: String? = null

    // количество раз для сабмитов
    @Volatile
    private var submitBudget: Int? = null

    // количество раз для ретрая
    @Volatile
    private var retryBudget: Int? = null

    init {
        // A missing flag in the saved state defaults to false, so the regular interactor is
        // collected unless the flag is stored as true.
        val paymentInteractor = if (isGlobalPaymentFlow) globalPaymentFlowInteractor else interactor
        intent {
            paymentInteractor.collect()
        }
    }

    // ждем статус операции и проверяем, что он Finished
    private suspend fun waitForOperationResult(transactionId: String): Boolean {
        // Maps lacking the transaction are filtered out, so this suspends until an entry appears.
        // If the flow completes first, firstOrNull gives null, which compares unequal to FINISHED
        // and yields false.
        return operationsRepository.operationsFlow
            .filter { operations -> operations[transactionId] != null }
            .map { operations -> operations[transactionId]?.status }
            .firstOrNull() == OperationStatus.FINISHED
    }

    override fun onBackPressed() {
        intent {
            sideEffect(CodeChallengeSideEffect.StopPayment(isGlobalPaymentFlow))
        }
        // The form id is reset to null before onFormStarted runs, and the result is set to
        // Cancelled before navigation, so later readers of the holder and the result reference see
        // a cancelled payment.
        val formIdHolder = restartPayment.formIdHolder
        formIdHolder.formId = null
        formIdHolder.onFormStarted()
        (restartPayment.paymentResultRepository as PaymentResultRepositoryImpl).paymentResultRef
            .set(YPayResult.Cancelled)

        // A failed challenge takes precedence over the global flag: it sends the user to the
        // splash graph even in the global flow.
        if (tfaCodeChallengeFailedCache.isTfaChallengeFailed.get()) {
            router.navToLocal(R.id.splash_graph)
        } else if (isGlobalPaymentFlow) {
            router.backToScreen(R.id.ypay_flexfragment)
        } else {
            router.navToLocal(R.id.ypay_paymentfragment)
        }
    }

    /**
     * Cancelling here stops the countdown from calling back into a cleared view model. A null
     * timer makes this a no-op.
     */
    override fun onCleared() {
        timer?.cancel()
    }
}

/*
 * Runs 3DS payment confirmation for one screen. It starts with the confirm-payment label and the
 * Initial UI state, and at creation it launches processPayment on one of two interactor flows,
 * picked by a flag in saved state. On back press it emits a StopPayment side effect that carries
 * the same flag, resets the form id, records a cancelled result and navigates away. It also acts
 * as a WebViewFacadeProvider by passing calls to the injected provider.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.YPayResult
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.`Confirm3DsSideEffect$StopPayment`
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.yazeka.R


internal class PaymentConfirm3DSViewModel(
    config: DefaultStoreConfig,
    payment: PaymentInteractorUrlFlow,
    payGoldInteractorUrlFlow: PaymentInteractorUrlFlow,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    override val router: FullscreenRouterImpl,
    private val restartPayment: RestartPaymentHandler,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<State, Confirm3DsSideEffect>(
    State(
        Description(R.string.ypay_confirm_payment_label, null, null),
        Confirm3DsUiState.Initial,
    ),
    config,
    router,
),
    WebViewFacadeProvider {
    /**
     * If the key is missing, the flag is false, which selects the regular payment flow and, on
     * back press, the payment fragment.
     */
    private val isGlobalPayment: Boolean = savedStateHandle.get<Boolean>("globalPaymentFlowDude") ?: false

    init {
        // A flag of true uses payGoldInteractorUrlFlow; false uses payment.
        val paymentFlow = if (isGlobalPayment) payGoldInteractorUrlFlow else payment
        intent {
            paymentFlow.processPayment()
        }
    }

    override fun onBackPressed() {
        intent {
            sideEffect(`Confirm3DsSideEffect$StopPayment`(isGlobalPayment))
        }
        // Before navigating, the form id is set to null, then onFormStarted is called, and the
        // stored result is set to Cancelled.
        val formIdHolder: FormIdHolder = restartPayment.formIdHolder
        formIdHolder.formId = null
        formIdHolder.onFormStarted()
        (restartPayment.paymentResultRepository as PaymentResultRepositoryImpl).paymentResultRef
            .set(YPayResult.Cancelled)
        // A global flow goes back to the flex fragment with backToScreen. A regular one navigates
        // to the payment fragment with navToLocal.
        if (isGlobalPayment) {
            router.backToScreen(R.id.ypay_flexfragment)
        } else {
            router.navToLocal(R.id.ypay_paymentfragment)
        }
    }

    override suspend fun provideWebViewFacade() = webViewFacadeProvider.provideWebViewFacade()
}

/*
 * Starts payment processing as soon as the loading view model is created. A saved-state flag
 * chooses which of the two interactors runs, and back presses are routed to FinishPaymentHandler.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler

internal class PaymentLoadingViewModel(
    storeConfig: DefaultStoreConfig,
    fullscreenRouter: FullscreenRouterImpl,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    paymentInteractor: PaymentInteractorUrlFlow,
    globalPaymentInteractor: PaymentInteractorUrlFlow,
    private val finishHandler: FinishPaymentHandler,
    savedStateHandle: SavedStateHandle,
) : BaseLoadingViewModel(
    storeConfig,
    fullscreenRouter,
    getUserDetailsUseCase,
) {
    init {
        // A missing flag counts as false, so paymentInteractor is used unless the key holds true.
        val isGlobalPaymentFlow = savedStateHandle.get<Boolean>(
            "globalPaymentFlowDude"
        ) ?: false
        val interactor = if (isGlobalPaymentFlow) globalPaymentInteractor else paymentInteractor
        // Because this runs in init, processPayment is launched once per view model instance, not
        // once per fragment view.
        intent { interactor.processPayment() }
    }

    override fun onBackPressed() {
        finishHandler.finish()
    }
}

/*
 * Keeps the checkout interactor and fullscreen router passed to it for as long as its ViewModel
 * store holds it, adding no behavior of its own.
 */
package com.yandex.pay.token.presentation.features.paymentflow;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;

public final class PaymentViewModelGraph extends ViewModel {
    public final TokenCheckoutInteractor tokenCheckoutInteractor;
    public final FullscreenRouterImpl router;

    public PaymentViewModelGraph(
            TokenCheckoutInteractor tokenCheckoutInteractor,
            FullscreenRouterImpl router) {
        this.tokenCheckoutInteractor = tokenCheckoutInteractor;
        this.router = router;
    }
}

/*
 * Login onboarding screen model built on BaseLoginViewModel, starting in the shared Initial state.
 * On back press it finishes the payment flow through FinishPaymentHandler and then sends an
 * unauthorized-onboarding cancel event to Metrica. Metrica goes to the base class and is also kept
 * here for that event.
 */
package com.yandex.pay.presentation.features.onboarding;

import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.api.BaseLoginViewModel;
import com.yandex.pay.feature.auth.api.metricaEvents.EventUnauthorizedOnboarding$Cancelled;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

public final class LoginOnBoardingViewModel extends BaseLoginViewModel {
    public final Metrica metrica;
    public final FinishPaymentHandler finishPaymentHandler;

    public LoginOnBoardingViewModel(
            DefaultStoreConfig defaultStoreConfig,
            FullscreenRouterImpl router,
            AuthFeatureImpl authFeature,
            AuthSuccessLoginProcessor successLoginProcessor,
            IClearableOrderDetailsRepository orderDetailsRepository,
            Metrica metrica,
            FinishPaymentHandler finishPaymentHandler
    ) {
        // The base constructor takes the arguments in a different order: the initial state goes
        // third and authFeature goes last.
        super(defaultStoreConfig, router, LoginOnBoardingUiState$Initial.INSTANCE, successLoginProcessor, orderDetailsRepository, metrica, authFeature);
        this.metrica = metrica;
        this.finishPaymentHandler = finishPaymentHandler;
    }

    /**
     * The payment is finished before the event is sent. If finish() throws, the cancel event is
     * never sent.
     */
    @Override
    public final void onBackPressed() {
        finishPaymentHandler.finish();
        metrica.send(EventUnauthorizedOnboarding$Cancelled.INSTANCE);
    }
}

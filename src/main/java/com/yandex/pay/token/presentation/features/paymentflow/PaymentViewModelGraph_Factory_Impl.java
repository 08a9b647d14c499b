/*
 * Creates PaymentViewModelGraph for the no-argument factory interface, taking its two dependencies
 * from loosely typed fields on a delegate object.
 */
package com.yandex.pay.token.presentation.features.paymentflow;

import androidx.lifecycle.ViewModel;

import com.yandex.onboarding.PopupReset;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;

import dagger.internal.Provider;

public final class PaymentViewModelGraph_Factory_Impl implements
        IViewModelFactory$IEmptyArgsViewModelFactory {
    public final PopupReset delegateFactory;

    public PaymentViewModelGraph_Factory_Impl(
            PopupReset delegateFactory
    ) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create() {
        PopupReset factory = this.delegateFactory;
        // popupsShownState is read as a dagger Provider that yields the interactor, and resets as
        // a javax Provider that yields the router; both casts are checked only at runtime, so a
        // changed binding surfaces here as ClassCastException.
        return new PaymentViewModelGraph(
                (TokenCheckoutInteractor) ((Provider) factory.popupsShownState).get(),
                (FullscreenRouterImpl) ((javax.inject.Provider) factory.resets).get());
    }
}

/*
 * Builds an AddCardViewModelGraph for the view-model factory interface that takes no arguments.
 * create pulls each dependency from a provider field of the held PaymentGraphViewModel_Factory and
 * passes them to the graph's constructor. Every call reads the providers afresh, so whether two
 * graphs share instances depends only on those providers.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;

import java.util.Map;

public final class AddCardViewModelGraph_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {

    public final PaymentGraphViewModel_Factory delegateFactory;

    public AddCardViewModelGraph_Factory_Impl(PaymentGraphViewModel_Factory paymentGraphViewModel_Factory) {
        this.delegateFactory = paymentGraphViewModel_Factory;
    }

    @Override
    public final ViewModel create() {
        PaymentGraphViewModel_Factory paymentGraphViewModel_Factory = this.delegateFactory;
        // Each provider's result is cast to the matching constructor parameter type. If a provider
        // yields another type, a ClassCastException is thrown here and no graph is created.
        BottomSheetRouterImpl router = (BottomSheetRouterImpl) paymentGraphViewModel_Factory.routerProvider.get();
        CardBindingInteractor cardBindingInteractor = (CardBindingInteractor) paymentGraphViewModel_Factory.paymentInteractorProvider.get();
        Map destinations = (Map) paymentGraphViewModel_Factory.restartPaymentHandlerProvider.get();
        GetBillingContactCandidateUseCase getBillingContactCandidateUseCase = (GetBillingContactCandidateUseCase) paymentGraphViewModel_Factory.metricaProvider.get();
        RemoteConfigImpl remoteConfig = (RemoteConfigImpl) paymentGraphViewModel_Factory.destinationsProvider.get();
        return new AddCardViewModelGraph(router, cardBindingInteractor, destinations, getBillingContactCandidateUseCase, remoteConfig);
    }
}

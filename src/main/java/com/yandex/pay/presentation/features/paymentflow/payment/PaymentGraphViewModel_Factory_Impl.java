/*
 * Builds a PaymentGraphViewModel without arguments from its caller. Every dependency comes from
 * the providers of the wrapped PaymentGraphViewModel_Factory, which are read again on each create
 * call and cast to the constructor's parameter types.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;

import java.util.Map;

public final class PaymentGraphViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
  public final PaymentGraphViewModel_Factory delegateFactory;

  public PaymentGraphViewModel_Factory_Impl(PaymentGraphViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create() {
    PaymentGraphViewModel_Factory delegateFactory = this.delegateFactory;
    FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
    PaymentInteractorUrlFlow paymentInteractor = (PaymentInteractorUrlFlow) delegateFactory.paymentInteractorProvider.get();
    RestartPaymentHandler restartPaymentHandler = (RestartPaymentHandler) delegateFactory.restartPaymentHandlerProvider.get();
    Metrica metrica = (Metrica) delegateFactory.metricaProvider.get();
    // The destinations arrive as a raw Map, so no key or value types are checked here, and the
    // same map reference goes to the view model.
    Map destinations = (Map) delegateFactory.destinationsProvider.get();
    return new PaymentGraphViewModel(router, paymentInteractor, restartPaymentHandler, metrica, destinations);
  }
}

/*
 * Holds the five providers that PaymentGraphViewModel_Factory_Impl reads when it builds a
 * PaymentGraphViewModel; it only stores them and builds nothing itself.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import javax.inject.Provider;

public final class PaymentGraphViewModel_Factory {
  public final Provider routerProvider;

  /**
   * Typed as dagger.internal.Provider, while the other four fields use javax.inject.Provider; the
   * caller casts its get() result to PaymentInteractorUrlFlow.
   */
  public final dagger.internal.Provider paymentInteractorProvider;

  public final Provider restartPaymentHandlerProvider;

  public final Provider metricaProvider;

  public final Provider destinationsProvider;

  public PaymentGraphViewModel_Factory(Provider routerProvider,
      dagger.internal.Provider paymentInteractorProvider,
      Provider restartPaymentHandlerProvider,
      Provider metricaProvider,
      Provider destinationsProvider) {
    this.routerProvider = routerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.restartPaymentHandlerProvider = restartPaymentHandlerProvider;
    this.metricaProvider = metricaProvider;
    this.destinationsProvider = destinationsProvider;
  }
}

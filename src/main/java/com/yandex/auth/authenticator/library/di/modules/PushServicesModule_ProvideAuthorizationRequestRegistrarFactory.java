/*
 * Supplies an AuthorizationRequestRegistrar wired to a MainStore and an IMetricaReporter. get()
 * resolves both providers in that order and passes them to PushServicesModule.INSTANCE, which
 * builds the registrar. The push-handler factory in this package takes this type through a
 * provider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.push.AuthorizationRequestRegistrar;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushServicesModule_ProvideAuthorizationRequestRegistrarFactory implements Factory<AuthorizationRequestRegistrar> {
  private final Provider<MainStore> storeProvider;

  private final Provider<IMetricaReporter> metricaProvider;

  public PushServicesModule_ProvideAuthorizationRequestRegistrarFactory(
      Provider<MainStore> storeProvider, Provider<IMetricaReporter> metricaProvider) {
    this.storeProvider = storeProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public AuthorizationRequestRegistrar get() {
    // No caching: each call yields whatever the module method returns for the store and reporter
    // resolved at that moment.
    return provideAuthorizationRequestRegistrar(storeProvider.get(), metricaProvider.get());
  }

  public static PushServicesModule_ProvideAuthorizationRequestRegistrarFactory create(
      Provider<MainStore> storeProvider, Provider<IMetricaReporter> metricaProvider) {
    return new PushServicesModule_ProvideAuthorizationRequestRegistrarFactory(storeProvider, metricaProvider);
  }

  /**
   * For callers that already hold both dependencies.
   */
  public static AuthorizationRequestRegistrar provideAuthorizationRequestRegistrar(
      MainStore store, IMetricaReporter metrica) {
    return PushServicesModule.INSTANCE.provideAuthorizationRequestRegistrar(store, metrica);
  }
}

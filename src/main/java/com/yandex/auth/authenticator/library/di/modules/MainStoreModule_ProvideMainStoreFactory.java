/*
 * Builds the MainStore by handing a MainStoreFactory, a UseCaseProvider, an IClock, an EventLogger
 * and an IMetricaReporter to MainStoreModule.provideMainStore. The five providers are stored at
 * construction and resolved only inside get(), left to right in that order, just before the module
 * call. The MainStoreFactory input has its own factory in this package, and the HOTP generator and
 * notifications manager factories here each take a MainStore provider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.metrics.EventLogger;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.store.main.MainStoreFactory;
import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.auth.authenticator.use_cases.UseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainStoreModule_ProvideMainStoreFactory implements Factory<MainStore> {
  private final Provider<MainStoreFactory> factoryProvider;

  /**
   * Although named useCaseProvider, this field is a Provider of UseCaseProvider, so get() calls it
   * to obtain the UseCaseProvider object itself.
   */
  private final Provider<UseCaseProvider> useCaseProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<IMetricaReporter> metricaProvider;

  public MainStoreModule_ProvideMainStoreFactory(Provider<MainStoreFactory> factoryProvider,
      Provider<UseCaseProvider> useCaseProvider, Provider<IClock> clockProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<IMetricaReporter> metricaProvider) {
    this.factoryProvider = factoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.clockProvider = clockProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.metricaProvider = metricaProvider;
  }

  public static MainStoreModule_ProvideMainStoreFactory create(
      Provider<MainStoreFactory> factoryProvider, Provider<UseCaseProvider> useCaseProvider,
      Provider<IClock> clockProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<IMetricaReporter> metricaProvider) {
    return new MainStoreModule_ProvideMainStoreFactory(factoryProvider, useCaseProvider, clockProvider, eventLoggerProvider, metricaProvider);
  }

  public static MainStore provideMainStore(MainStoreFactory factory, UseCaseProvider useCaseProvider,
      IClock clock, EventLogger eventLogger, IMetricaReporter metricaReporter) {
    return MainStoreModule.INSTANCE.provideMainStore(factory, useCaseProvider, clock, eventLogger, metricaReporter);
  }

  @Override
  public MainStore get() {
    // Nothing is cached, so each get() yields whatever MainStoreModule returns for a new set of
    // resolved dependencies.
    return provideMainStore(factoryProvider.get(), useCaseProvider.get(), clockProvider.get(), eventLoggerProvider.get(), metricaProvider.get());
  }
}

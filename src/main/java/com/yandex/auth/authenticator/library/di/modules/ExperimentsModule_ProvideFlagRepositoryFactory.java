/*
 * Combines three ExperimentsDataStore instances and an EventLogger into a FlagRepository through
 * ExperimentsModule.provideFlagRepository. The stores are named for the main data, the overrides
 * and the current session, and they are kept apart only by position because they share one type.
 * The providers are stored at construction and resolved on every get(), in declaration order,
 * before the module is called.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.experiments.ExperimentsDataStore;
import com.yandex.auth.authenticator.experiments.FlagRepository;
import com.yandex.auth.authenticator.metrics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideFlagRepositoryFactory implements Factory<FlagRepository> {
  private final Provider<ExperimentsDataStore> experimentsDataStoreProvider;

  private final Provider<ExperimentsDataStore> experimentsOverridesProvider;

  private final Provider<ExperimentsDataStore> experimentsCurrentSessionProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * The three store parameters have the same type, so the compiler cannot catch a swapped
   * argument. Keep the order data store, overrides, current session here, in create() and in
   * provideFlagRepository.
   */
  public ExperimentsModule_ProvideFlagRepositoryFactory(
      Provider<ExperimentsDataStore> experimentsDataStoreProvider,
      Provider<ExperimentsDataStore> experimentsOverridesProvider,
      Provider<ExperimentsDataStore> experimentsCurrentSessionProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.experimentsDataStoreProvider = experimentsDataStoreProvider;
    this.experimentsOverridesProvider = experimentsOverridesProvider;
    this.experimentsCurrentSessionProvider = experimentsCurrentSessionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static ExperimentsModule_ProvideFlagRepositoryFactory create(
      Provider<ExperimentsDataStore> experimentsDataStoreProvider,
      Provider<ExperimentsDataStore> experimentsOverridesProvider,
      Provider<ExperimentsDataStore> experimentsCurrentSessionProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ExperimentsModule_ProvideFlagRepositoryFactory(experimentsDataStoreProvider, experimentsOverridesProvider, experimentsCurrentSessionProvider, eventLoggerProvider);
  }

  public static FlagRepository provideFlagRepository(
      ExperimentsDataStore experimentsDataStore, ExperimentsDataStore experimentsOverrides,
      ExperimentsDataStore experimentsCurrentSession, EventLogger eventLogger) {
    return ExperimentsModule.INSTANCE.provideFlagRepository(experimentsDataStore, experimentsOverrides, experimentsCurrentSession, eventLogger);
  }

  @Override
  public FlagRepository get() {
    // Each store provider is asked separately, so whether the three stores are distinct objects
    // depends on the providers that were wired in.
    return provideFlagRepository(experimentsDataStoreProvider.get(), experimentsOverridesProvider.get(), experimentsCurrentSessionProvider.get(), eventLoggerProvider.get());
  }
}

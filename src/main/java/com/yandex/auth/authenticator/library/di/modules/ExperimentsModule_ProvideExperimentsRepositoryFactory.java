/*
 * Builds the ExperimentsRepository from an IClock, a NetworkService and one ExperimentsDataStore
 * via ExperimentsModule.provideExperimentsRepository. Unlike the flag repository, it takes a
 * single store, so whoever passes experimentsDataStoreProvider to the constructor fixes which of
 * the same-typed stores reaches it. Nothing is resolved at construction; each get() pulls the
 * clock, network service and store in that order and forwards them.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.experiments.ExperimentsDataStore;
import com.yandex.auth.authenticator.experiments.ExperimentsRepository;
import com.yandex.auth.authenticator.network.NetworkService;
import com.yandex.auth.authenticator.timer.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentsRepositoryFactory implements Factory<ExperimentsRepository> {
  private final Provider<IClock> clockProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Any provider of ExperimentsDataStore type-checks here, so the caller must hand in the intended
   * store.
   */
  private final Provider<ExperimentsDataStore> experimentsDataStoreProvider;

  public ExperimentsModule_ProvideExperimentsRepositoryFactory(Provider<IClock> clockProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<ExperimentsDataStore> experimentsDataStoreProvider) {
    this.clockProvider = clockProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.experimentsDataStoreProvider = experimentsDataStoreProvider;
  }

  public static ExperimentsModule_ProvideExperimentsRepositoryFactory create(
      Provider<IClock> clockProvider, Provider<NetworkService> networkServiceProvider,
      Provider<ExperimentsDataStore> experimentsDataStoreProvider) {
    return new ExperimentsModule_ProvideExperimentsRepositoryFactory(clockProvider, networkServiceProvider, experimentsDataStoreProvider);
  }

  public static ExperimentsRepository provideExperimentsRepository(IClock clock,
      NetworkService networkService, ExperimentsDataStore experimentsDataStore) {
    return ExperimentsModule.INSTANCE.provideExperimentsRepository(clock, networkService, experimentsDataStore);
  }

  @Override
  public ExperimentsRepository get() {
    // No result is kept, so each get() yields whatever the module returns for a fresh set of
    // dependencies.
    return provideExperimentsRepository(clockProvider.get(), networkServiceProvider.get(), experimentsDataStoreProvider.get());
  }
}

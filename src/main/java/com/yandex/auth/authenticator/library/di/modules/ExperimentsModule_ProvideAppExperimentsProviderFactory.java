/*
 * Turns a FlagRepository into an AppExperimentsProvider by calling
 * ExperimentsModule.provideAppExperimentsProvider. The repository provider is stored at
 * construction and read once per get(). create() only wraps the constructor, and the static
 * provideAppExperimentsProvider lets a caller that already holds a repository skip the provider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.experiments.FlagRepository;
import com.yandex.auth.authenticator.library.deps.AppExperimentsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideAppExperimentsProviderFactory implements Factory<AppExperimentsProvider> {
  private final Provider<FlagRepository> flagRepositoryProvider;

  public ExperimentsModule_ProvideAppExperimentsProviderFactory(
      Provider<FlagRepository> flagRepositoryProvider) {
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  public static ExperimentsModule_ProvideAppExperimentsProviderFactory create(
      Provider<FlagRepository> flagRepositoryProvider) {
    return new ExperimentsModule_ProvideAppExperimentsProviderFactory(flagRepositoryProvider);
  }

  public static AppExperimentsProvider provideAppExperimentsProvider(
      FlagRepository flagRepository) {
    return ExperimentsModule.INSTANCE.provideAppExperimentsProvider(flagRepository);
  }

  @Override
  public AppExperimentsProvider get() {
    // No result is cached, so two get() calls make two module calls.
    return provideAppExperimentsProvider(flagRepositoryProvider.get());
  }
}

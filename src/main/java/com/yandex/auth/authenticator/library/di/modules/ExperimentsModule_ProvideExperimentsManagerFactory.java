/*
 * Assembles the ExperimentsManager by passing a FlagRepository, an ExperimentsRepository and an
 * IMetricaReporter to ExperimentsModule.provideExperimentsManager. The three providers are kept
 * from construction, and each is resolved on every get() just before the module call. The static
 * provideExperimentsManager takes objects that are already resolved, so both paths reach the
 * module with the same arguments.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.experiments.ExperimentsManager;
import com.yandex.auth.authenticator.experiments.ExperimentsRepository;
import com.yandex.auth.authenticator.experiments.FlagRepository;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentsManagerFactory implements Factory<ExperimentsManager> {
  private final Provider<FlagRepository> flagRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * The field is named metricaProvider, while the static method's parameter is metricaReporter;
   * both carry the same IMetricaReporter dependency.
   */
  private final Provider<IMetricaReporter> metricaProvider;

  public ExperimentsModule_ProvideExperimentsManagerFactory(
      Provider<FlagRepository> flagRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<IMetricaReporter> metricaProvider) {
    this.flagRepositoryProvider = flagRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  public static ExperimentsModule_ProvideExperimentsManagerFactory create(
      Provider<FlagRepository> flagRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<IMetricaReporter> metricaProvider) {
    return new ExperimentsModule_ProvideExperimentsManagerFactory(flagRepositoryProvider, experimentsRepositoryProvider, metricaProvider);
  }

  public static ExperimentsManager provideExperimentsManager(FlagRepository flagRepository,
      ExperimentsRepository experimentsRepository, IMetricaReporter metricaReporter) {
    return ExperimentsModule.INSTANCE.provideExperimentsManager(flagRepository, experimentsRepository, metricaReporter);
  }

  @Override
  public ExperimentsManager get() {
    // Java evaluates arguments left to right, so the flag repository is obtained first, then the
    // experiments repository, then the reporter.
    return provideExperimentsManager(flagRepositoryProvider.get(), experimentsRepositoryProvider.get(), metricaProvider.get());
  }
}

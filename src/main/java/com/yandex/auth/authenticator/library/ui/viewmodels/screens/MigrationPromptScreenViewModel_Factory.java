/*
 * Produces MigrationPromptScreenViewModel instances from four providers: navigator, migrator,
 * metrics reporter and biometry. get resolves each provider once and forwards the values to
 * newInstance, which calls the constructor, so every get returns a new view model.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.migration.Migrator;
import com.yandex.auth.authenticator.library.security.Biometry;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationPromptScreenViewModel_Factory implements Factory<MigrationPromptScreenViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Migrator> migratorProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<Biometry> biometryProvider;

  /**
   * Keeps the providers unresolved until get and does no validation on them.
   */
  public MigrationPromptScreenViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<Migrator> migratorProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<Biometry> biometryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.migratorProvider = migratorProvider;
    this.reporterProvider = reporterProvider;
    this.biometryProvider = biometryProvider;
  }

  @Override
  public MigrationPromptScreenViewModel get() {
    // Four provider lookups per call, in the same order as newInstance's parameters.
    return newInstance(navigatorProvider.get(), migratorProvider.get(), reporterProvider.get(), biometryProvider.get());
  }

  public static MigrationPromptScreenViewModel_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Migrator> migratorProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<Biometry> biometryProvider) {
    return new MigrationPromptScreenViewModel_Factory(navigatorProvider, migratorProvider, reporterProvider, biometryProvider);
  }

  /**
   * Builds the view model from values already at hand, skipping the providers. Its parameter order
   * must follow the view model constructor.
   */
  public static MigrationPromptScreenViewModel newInstance(Navigator navigator, Migrator migrator,
      IMetricaReporter reporter, Biometry biometry) {
    return new MigrationPromptScreenViewModel(navigator, migrator, reporter, biometry);
  }
}

/*
 * Creates OnboardingScreenViewModel instances from five providers: migrator, settings, navigator,
 * metrics reporter and biometry. The constructor and static create only store them. Each get
 * resolves all five and passes them to newInstance, which calls the constructor, so every get
 * produces a new view model.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.migration.Migrator;
import com.yandex.auth.authenticator.library.security.Biometry;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.settings.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingScreenViewModel_Factory implements Factory<OnboardingScreenViewModel> {
  /**
   * Stored as providers, not values, so each get reads the current binding for every dependency.
   */
  private final Provider<Migrator> migratorProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<Biometry> biometryProvider;

  public OnboardingScreenViewModel_Factory(Provider<Migrator> migratorProvider,
      Provider<ISettings> settingsProvider, Provider<Navigator> navigatorProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<Biometry> biometryProvider) {
    this.migratorProvider = migratorProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
    this.biometryProvider = biometryProvider;
  }

  @Override
  public OnboardingScreenViewModel get() {
    // Five provider lookups per call, in the order migrator, settings, navigator, reporter,
    // biometry, matching newInstance's parameters.
    return newInstance(migratorProvider.get(), settingsProvider.get(), navigatorProvider.get(), reporterProvider.get(), biometryProvider.get());
  }

  public static OnboardingScreenViewModel_Factory create(Provider<Migrator> migratorProvider,
      Provider<ISettings> settingsProvider, Provider<Navigator> navigatorProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<Biometry> biometryProvider) {
    return new OnboardingScreenViewModel_Factory(migratorProvider, settingsProvider, navigatorProvider, reporterProvider, biometryProvider);
  }

  /**
   * Passes already-resolved values to the constructor. The five parameter types are distinct, so a
   * reordered argument is a compile error.
   */
  public static OnboardingScreenViewModel newInstance(Migrator migrator, ISettings settings,
      Navigator navigator, IMetricaReporter reporter, Biometry biometry) {
    return new OnboardingScreenViewModel(migrator, settings, navigator, reporter, biometry);
  }
}

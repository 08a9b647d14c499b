/*
 * Builds Authenticator objects for Dagger by pulling one value from each of six providers and
 * passing them, in a fixed order, to the Authenticator constructor. The providers are stored once
 * when the factory is built and read again on every get() call. Whether repeated calls share
 * objects therefore depends on how those providers were bound, not on this class. The static
 * create method wraps the six providers in a new factory. newInstance is the only place that calls
 * the constructor, so get() and direct callers build the object the same way.
 */
package com.yandex.auth.authenticator.library.security;

import androidx.fragment.app.FragmentActivity;

import com.yandex.auth.authenticator.library.migration.Migrator;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.security.DataProtectionManager;
import com.yandex.auth.authenticator.settings.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Biometry> biometryProvider;

  private final Provider<DataProtectionManager> dataProtectionManagerProvider;

  private final Provider<Migrator> migratorProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public Authenticator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<Biometry> biometryProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<Migrator> migratorProvider,
      Provider<ISettings> settingsProvider,
      Provider<IMetricaReporter> reporterProvider) {
    this.activityProvider = activityProvider;
    this.biometryProvider = biometryProvider;
    this.dataProtectionManagerProvider = dataProtectionManagerProvider;
    this.migratorProvider = migratorProvider;
    this.settingsProvider = settingsProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Authenticator get() {
    // Providers are queried left to right (activity, biometry, data protection, migrator,
    // settings, reporter). If a provider throws, the call stops before the Authenticator
    // constructor runs, and no partial object escapes.
    return newInstance(
        activityProvider.get(),
        biometryProvider.get(),
        dataProtectionManagerProvider.get(),
        migratorProvider.get(),
        settingsProvider.get(),
        reporterProvider.get());
  }

  public static Authenticator_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<Biometry> biometryProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<Migrator> migratorProvider,
      Provider<ISettings> settingsProvider,
      Provider<IMetricaReporter> reporterProvider) {
    return new Authenticator_Factory(activityProvider, biometryProvider, dataProtectionManagerProvider, migratorProvider, settingsProvider, reporterProvider);
  }

  /**
   * The argument order must match the Authenticator constructor exactly. get() relies on this
   * order when it forwards provider values.
   */
  public static Authenticator newInstance(FragmentActivity activity,
      Biometry biometry, DataProtectionManager dataProtection, Migrator migrator,
      ISettings settings, IMetricaReporter reporter) {
    return new Authenticator(activity, biometry, dataProtection, migrator, settings, reporter);
  }
}

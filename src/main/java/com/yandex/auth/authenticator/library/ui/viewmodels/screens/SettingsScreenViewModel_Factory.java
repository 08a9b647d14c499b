/*
 * Builds SettingsScreenViewModel instances from fifteen injected providers plus a
 * BackupCoordinator chosen by the caller. The static create just stores the providers. Each get
 * call resolves fourteen of them at once, wraps the support info provider in a Lazy, and passes
 * everything to newInstance, which forwards it positionally to the constructor. The coordinator is
 * the only runtime argument and is appended last, so callers pick it per view model while every
 * other collaborator comes from the injection graph.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.Context;
import android.content.res.Resources;

import com.yandex.auth.authenticator.backup.BackupManager;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator;
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;
import com.yandex.auth.authenticator.library.security.Biometry;
import com.yandex.auth.authenticator.library.ui.utils.Clipboard;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.SecurityCoordinator;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.security.DataProtectionManager;
import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsScreenViewModel_Factory {
  /**
   * Fields hold providers rather than instances, so resolution is deferred to get and repeated for
   * each view model built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ThemeViewModel> themeViewModelProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<MainStore> storeProvider;

  private final Provider<YandexKeyConfig> configProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<DataProtectionManager> dataProtectionManagerProvider;

  private final Provider<Biometry> biometryProvider;

  private final Provider<SecurityCoordinator> securityCoordinatorProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * Raw provider for the support info generator. Unlike the others it is never resolved in get but
   * wrapped in a Lazy, so the generator is built only if the view model asks the Lazy for it.
   */
  private final Provider supportInfoGeneratorProvider;

  private final Provider<BackupManager> backupManagerProvider;

  /**
   * Because supportInfoGeneratorProvider is untyped, any provider passed in that position
   * compiles. Keep the parameter order here, in create and in the get call aligned, since the
   * compiler cannot check what that provider yields.
   */
  public SettingsScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<NotificationsManager> notificationsManagerProvider, Provider<MainStore> storeProvider,
      Provider<YandexKeyConfig> configProvider, Provider<Navigator> navigatorProvider,
      Provider<Resources> resourcesProvider, Provider<Clipboard> clipboardProvider,
      Provider<IMetricaReporter> reporterProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<Biometry> biometryProvider, Provider<SecurityCoordinator> securityCoordinatorProvider,
      Provider<ISettings> settingsProvider,
      Provider supportInfoGeneratorProvider,
      Provider<BackupManager> backupManagerProvider) {
    this.contextProvider = contextProvider;
    this.themeViewModelProvider = themeViewModelProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.clipboardProvider = clipboardProvider;
    this.reporterProvider = reporterProvider;
    this.dataProtectionManagerProvider = dataProtectionManagerProvider;
    this.biometryProvider = biometryProvider;
    this.securityCoordinatorProvider = securityCoordinatorProvider;
    this.settingsProvider = settingsProvider;
    this.supportInfoGeneratorProvider = supportInfoGeneratorProvider;
    this.backupManagerProvider = backupManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the eager providers run in this order before the
   * constructor. If one throws, the later ones are never asked and no view model is built.
   * DoubleCheck.lazy defers the generator until its first get on the Lazy, after which that Lazy
   * keeps returning the same value.
   */
  public SettingsScreenViewModel get(BackupCoordinator backupCoordinator) {
    return newInstance(contextProvider.get(), themeViewModelProvider.get(), notificationsManagerProvider.get(), storeProvider.get(), configProvider.get(), navigatorProvider.get(), resourcesProvider.get(), clipboardProvider.get(), reporterProvider.get(), dataProtectionManagerProvider.get(), biometryProvider.get(), securityCoordinatorProvider.get(), settingsProvider.get(), DoubleCheck.lazy(supportInfoGeneratorProvider), backupManagerProvider.get(), backupCoordinator);
  }

  /**
   * Only stores the providers; none of them is called until get.
   */
  public static SettingsScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<NotificationsManager> notificationsManagerProvider, Provider<MainStore> storeProvider,
      Provider<YandexKeyConfig> configProvider, Provider<Navigator> navigatorProvider,
      Provider<Resources> resourcesProvider, Provider<Clipboard> clipboardProvider,
      Provider<IMetricaReporter> reporterProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<Biometry> biometryProvider, Provider<SecurityCoordinator> securityCoordinatorProvider,
      Provider<ISettings> settingsProvider,
      Provider supportInfoGeneratorProvider,
      Provider<BackupManager> backupManagerProvider) {
    return new SettingsScreenViewModel_Factory(contextProvider, themeViewModelProvider, notificationsManagerProvider, storeProvider, configProvider, navigatorProvider, resourcesProvider, clipboardProvider, reporterProvider, dataProtectionManagerProvider, biometryProvider, securityCoordinatorProvider, settingsProvider, supportInfoGeneratorProvider, backupManagerProvider);
  }

  /**
   * Takes resolved instances rather than providers, so it can build a view model without any
   * injection graph. It forwards all sixteen arguments to the constructor in the same order.
   */
  public static SettingsScreenViewModel newInstance(Context context,
      ThemeViewModel themeViewModel, NotificationsManager notificationsManager, MainStore store,
      YandexKeyConfig config, Navigator navigator, Resources resources, Clipboard clipboard,
      IMetricaReporter reporter, DataProtectionManager dataProtectionManager, Biometry biometry,
      SecurityCoordinator securityCoordinator, ISettings settings,
      Lazy supportInfoGenerator, BackupManager backupManager,
      BackupCoordinator backupCoordinator) {
    return new SettingsScreenViewModel(context, themeViewModel, notificationsManager, store, config, navigator, resources, clipboard, reporter, dataProtectionManager, biometry, securityCoordinator, settings, supportInfoGenerator, backupManager, backupCoordinator);
  }
}

/*
 * Builds BackupCoordinator objects for Dagger from four providers: navigator, notifications
 * manager, haptic feedback and settings. The instance form resolves each provider only when get()
 * is called. The static create and newInstance methods let callers either wrap providers or pass
 * ready values directly.
 */
package com.yandex.auth.authenticator.library.backup;

import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupCoordinator_Factory implements Factory<BackupCoordinator> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<HapticFeedback> hapticFeedbackProvider;

  private final Provider<Settings> settingsProvider;

  public BackupCoordinator_Factory(Provider<Navigator> navigatorProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<HapticFeedback> hapticFeedbackProvider, Provider<Settings> settingsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.hapticFeedbackProvider = hapticFeedbackProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BackupCoordinator get() {
    // Each call resolves all four providers in constructor order and builds a fresh coordinator,
    // because newInstance always uses new. Nothing is cached here, so sharing one coordinator
    // needs a caching wrapper such as DoubleCheck around this factory.
    return newInstance(navigatorProvider.get(), notificationsManagerProvider.get(), hapticFeedbackProvider.get(), settingsProvider.get());
  }

  /**
   * Only stores the providers, and none of them is resolved until get() runs.
   */
  public static BackupCoordinator_Factory create(Provider<Navigator> navigatorProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<HapticFeedback> hapticFeedbackProvider, Provider<Settings> settingsProvider) {
    return new BackupCoordinator_Factory(navigatorProvider, notificationsManagerProvider, hapticFeedbackProvider, settingsProvider);
  }

  public static BackupCoordinator newInstance(Navigator navigator,
      NotificationsManager notificationsManager, HapticFeedback hapticFeedback,
      Settings settings) {
    return new BackupCoordinator(navigator, notificationsManager, hapticFeedback, settings);
  }
}

/*
 * Builds SecurityCoordinator instances, the concrete type that
 * ProtectionTypeSelectionScreenViewModel_Factory asks for. Each get obtains a Navigator,
 * DataProtectionManager and NotificationsManager from the stored providers and calls the
 * constructor through newInstance. Nothing is cached here, so whether callers share one
 * coordinator depends on how the provider of this factory is scoped.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security;

import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.security.DataProtectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityCoordinator_Factory implements Factory<SecurityCoordinator> {
  /**
   * Comes from com.yandex.auth.authenticator.navigation, not the library.navigation Navigator used
   * by ProtectionTypeSelectionScreenViewModel_Factory.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataProtectionManager> dataProtectionManagerProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  public SecurityCoordinator_Factory(Provider<Navigator> navigatorProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dataProtectionManagerProvider = dataProtectionManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public SecurityCoordinator get() {
    return newInstance(navigatorProvider.get(), dataProtectionManagerProvider.get(), notificationsManagerProvider.get());
  }

  public static SecurityCoordinator_Factory create(Provider<Navigator> navigatorProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new SecurityCoordinator_Factory(navigatorProvider, dataProtectionManagerProvider, notificationsManagerProvider);
  }

  public static SecurityCoordinator newInstance(Navigator navigator,
      DataProtectionManager dataProtectionManager, NotificationsManager notificationsManager) {
    return new SecurityCoordinator(navigator, dataProtectionManager, notificationsManager);
  }
}

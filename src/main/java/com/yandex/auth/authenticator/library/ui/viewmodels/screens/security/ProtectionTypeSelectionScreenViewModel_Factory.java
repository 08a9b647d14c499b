/*
 * Builds ProtectionTypeSelectionScreenViewModel objects for dagger. It fetches a Navigator,
 * Biometry, DataProtectionManager and SecurityCoordinator from the providers given at construction
 * and passes them to the constructor through newInstance. Unlike the master-password factories in
 * this package, it asks for the concrete SecurityCoordinator rather than ISecurityCoordinator, so
 * a provider of the concrete class must be supplied.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security;

import com.yandex.auth.authenticator.library.navigation.Navigator;
import com.yandex.auth.authenticator.library.security.Biometry;
import com.yandex.auth.authenticator.security.DataProtectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtectionTypeSelectionScreenViewModel_Factory implements Factory<ProtectionTypeSelectionScreenViewModel> {
  /**
   * This Navigator is imported from com.yandex.auth.authenticator.library.navigation. It is a
   * different type from the Navigator that SecurityCoordinator_Factory imports from
   * com.yandex.auth.authenticator.navigation.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Biometry> biometryProvider;

  private final Provider<DataProtectionManager> dataProtectionManagerProvider;

  private final Provider<SecurityCoordinator> securityCoordinatorProvider;

  public ProtectionTypeSelectionScreenViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<Biometry> biometryProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<SecurityCoordinator> securityCoordinatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.biometryProvider = biometryProvider;
    this.dataProtectionManagerProvider = dataProtectionManagerProvider;
    this.securityCoordinatorProvider = securityCoordinatorProvider;
  }

  @Override
  public ProtectionTypeSelectionScreenViewModel get() {
    // Each get makes a new view model; the four providers are queried in constructor order.
    return newInstance(navigatorProvider.get(), biometryProvider.get(), dataProtectionManagerProvider.get(), securityCoordinatorProvider.get());
  }

  public static ProtectionTypeSelectionScreenViewModel_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Biometry> biometryProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<SecurityCoordinator> securityCoordinatorProvider) {
    return new ProtectionTypeSelectionScreenViewModel_Factory(navigatorProvider, biometryProvider, dataProtectionManagerProvider, securityCoordinatorProvider);
  }

  public static ProtectionTypeSelectionScreenViewModel newInstance(Navigator navigator,
      Biometry biometry, DataProtectionManager dataProtectionManager,
      SecurityCoordinator securityCoordinator) {
    return new ProtectionTypeSelectionScreenViewModel(navigator, biometry, dataProtectionManager, securityCoordinator);
  }
}

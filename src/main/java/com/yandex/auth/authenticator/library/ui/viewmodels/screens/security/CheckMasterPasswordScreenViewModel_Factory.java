/*
 * Builds CheckMasterPasswordScreenViewModel objects for dagger. On each get the two providers held
 * since construction are asked for a DataProtectionManager and an ISecurityCoordinator, and both
 * are passed to the constructor through newInstance. create and the public constructor build the
 * same factory.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security;

import com.yandex.auth.authenticator.security.DataProtectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckMasterPasswordScreenViewModel_Factory implements Factory<CheckMasterPasswordScreenViewModel> {
  private final Provider<DataProtectionManager> dataProtectionManagerProvider;

  private final Provider<ISecurityCoordinator> securityCoordinatorProvider;

  public CheckMasterPasswordScreenViewModel_Factory(
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<ISecurityCoordinator> securityCoordinatorProvider) {
    this.dataProtectionManagerProvider = dataProtectionManagerProvider;
    this.securityCoordinatorProvider = securityCoordinatorProvider;
  }

  @Override
  public CheckMasterPasswordScreenViewModel get() {
    // Both providers are queried again on every call, so each get returns a new view model;
    // whether the dependencies are shared depends only on how those providers are scoped.
    return newInstance(dataProtectionManagerProvider.get(), securityCoordinatorProvider.get());
  }

  public static CheckMasterPasswordScreenViewModel_Factory create(
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<ISecurityCoordinator> securityCoordinatorProvider) {
    return new CheckMasterPasswordScreenViewModel_Factory(dataProtectionManagerProvider, securityCoordinatorProvider);
  }

  public static CheckMasterPasswordScreenViewModel newInstance(
      DataProtectionManager dataProtectionManager, ISecurityCoordinator securityCoordinator) {
    return new CheckMasterPasswordScreenViewModel(dataProtectionManager, securityCoordinator);
  }
}

/*
 * Builds SetMasterPasswordScreenViewModel objects whose only dependency is an
 * ISecurityCoordinator, fetched from the stored provider on each get and passed through
 * newInstance. It needs no runtime argument, unlike the confirm-password factory, so it implements
 * dagger's plain Factory interface.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetMasterPasswordScreenViewModel_Factory implements Factory<SetMasterPasswordScreenViewModel> {
  private final Provider<ISecurityCoordinator> securityCoordinatorProvider;

  public SetMasterPasswordScreenViewModel_Factory(
      Provider<ISecurityCoordinator> securityCoordinatorProvider) {
    this.securityCoordinatorProvider = securityCoordinatorProvider;
  }

  @Override
  public SetMasterPasswordScreenViewModel get() {
    return newInstance(securityCoordinatorProvider.get());
  }

  public static SetMasterPasswordScreenViewModel_Factory create(
      Provider<ISecurityCoordinator> securityCoordinatorProvider) {
    return new SetMasterPasswordScreenViewModel_Factory(securityCoordinatorProvider);
  }

  public static SetMasterPasswordScreenViewModel newInstance(
      ISecurityCoordinator securityCoordinator) {
    return new SetMasterPasswordScreenViewModel(securityCoordinator);
  }
}

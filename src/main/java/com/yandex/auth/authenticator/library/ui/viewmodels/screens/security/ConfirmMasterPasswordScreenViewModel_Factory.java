/*
 * Holds the ISecurityCoordinator provider for ConfirmMasterPasswordScreenViewModel, whose
 * SavedStateHandle is known only when the view model is created, so get takes the handle as an
 * argument instead of reading it from a provider. It does not implement dagger's Factory;
 * ConfirmMasterPasswordScreenViewModel_Factory_Impl wraps it for the view model's own Factory
 * interface.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class ConfirmMasterPasswordScreenViewModel_Factory {
  private final Provider<ISecurityCoordinator> securityCoordinatorProvider;

  public ConfirmMasterPasswordScreenViewModel_Factory(
      Provider<ISecurityCoordinator> securityCoordinatorProvider) {
    this.securityCoordinatorProvider = securityCoordinatorProvider;
  }

  public ConfirmMasterPasswordScreenViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(securityCoordinatorProvider.get(), savedStateHandle);
  }

  public static ConfirmMasterPasswordScreenViewModel_Factory create(
      Provider<ISecurityCoordinator> securityCoordinatorProvider) {
    return new ConfirmMasterPasswordScreenViewModel_Factory(securityCoordinatorProvider);
  }

  public static ConfirmMasterPasswordScreenViewModel newInstance(
      ISecurityCoordinator securityCoordinator, SavedStateHandle savedStateHandle) {
    return new ConfirmMasterPasswordScreenViewModel(securityCoordinator, savedStateHandle);
  }
}

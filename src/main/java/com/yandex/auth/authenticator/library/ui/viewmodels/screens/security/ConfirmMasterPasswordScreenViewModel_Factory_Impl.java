/*
 * Adapts ConfirmMasterPasswordScreenViewModel_Factory to the view model's nested Factory
 * interface, forwarding each create call and its SavedStateHandle to the delegate's get.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConfirmMasterPasswordScreenViewModel_Factory_Impl implements ConfirmMasterPasswordScreenViewModel.Factory {
  private final ConfirmMasterPasswordScreenViewModel_Factory delegateFactory;

  public ConfirmMasterPasswordScreenViewModel_Factory_Impl(
      ConfirmMasterPasswordScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConfirmMasterPasswordScreenViewModel create(
      SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, so every get on the returned
   * provider yields that same adapter; they differ only in returning a javax.inject or a
   * dagger.internal provider type.
   */
  public static Provider<ConfirmMasterPasswordScreenViewModel.Factory> create(
      ConfirmMasterPasswordScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConfirmMasterPasswordScreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConfirmMasterPasswordScreenViewModel.Factory> createFactoryProvider(
      ConfirmMasterPasswordScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConfirmMasterPasswordScreenViewModel_Factory_Impl(delegateFactory));
  }
}

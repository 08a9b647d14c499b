/*
 * Adapts AccountSelectionScreenViewModel_Factory to the AccountSelectionScreenViewModel.Factory
 * interface, forwarding create(savedStateHandle) to the delegate's get. Both static methods wrap a
 * single new adapter in an InstanceFactory, so that provider hands out the same adapter each time.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AccountSelectionScreenViewModel_Factory_Impl implements AccountSelectionScreenViewModel.Factory {
  private final AccountSelectionScreenViewModel_Factory delegateFactory;

  public AccountSelectionScreenViewModel_Factory_Impl(
      AccountSelectionScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountSelectionScreenViewModel create(SavedStateHandle savedStateHandle) {
    // Each call builds a new view model with freshly resolved dependencies and the given handle.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<AccountSelectionScreenViewModel.Factory> create(
      AccountSelectionScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AccountSelectionScreenViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create but typed as dagger.internal.Provider, for bindings that need that type rather
   * than javax.inject.Provider.
   */
  public static dagger.internal.Provider<AccountSelectionScreenViewModel.Factory> createFactoryProvider(
      AccountSelectionScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AccountSelectionScreenViewModel_Factory_Impl(delegateFactory));
  }
}

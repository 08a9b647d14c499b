/*
 * Adapts AddAccountByLinkScreenViewModel_Factory to the AddAccountByLinkScreenViewModel.Factory
 * interface by forwarding create to the delegate's get. The static methods wrap one new adapter in
 * an InstanceFactory, so that provider keeps returning the same adapter.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddAccountByLinkScreenViewModel_Factory_Impl implements AddAccountByLinkScreenViewModel.Factory {
  private final AddAccountByLinkScreenViewModel_Factory delegateFactory;

  public AddAccountByLinkScreenViewModel_Factory_Impl(
      AddAccountByLinkScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddAccountByLinkScreenViewModel create(SavedStateHandle savedStateHandle) {
    // Every call produces a new view model built from freshly resolved dependencies and this
    // handle.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<AddAccountByLinkScreenViewModel.Factory> create(
      AddAccountByLinkScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddAccountByLinkScreenViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as dagger.internal.Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<AddAccountByLinkScreenViewModel.Factory> createFactoryProvider(
      AddAccountByLinkScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddAccountByLinkScreenViewModel_Factory_Impl(delegateFactory));
  }
}

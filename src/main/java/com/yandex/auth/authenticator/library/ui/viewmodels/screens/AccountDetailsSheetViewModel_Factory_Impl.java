/*
 * Adapts AccountDetailsSheetViewModel_Factory to the AccountDetailsSheetViewModel.Factory
 * interface by forwarding create to the delegate's get. The static methods wrap one new adapter in
 * an InstanceFactory, so that provider returns the same adapter on every request.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AccountDetailsSheetViewModel_Factory_Impl implements AccountDetailsSheetViewModel.Factory {
  private final AccountDetailsSheetViewModel_Factory delegateFactory;

  public AccountDetailsSheetViewModel_Factory_Impl(AccountDetailsSheetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountDetailsSheetViewModel create(AccountDetailsSheetViewModel.ResultReceiver resultReceiver,
      boolean isDeletionConfirmed) {
    // Arguments are forwarded in the same order; each call yields a new view model.
    return delegateFactory.get(resultReceiver, isDeletionConfirmed);
  }

  public static Provider<AccountDetailsSheetViewModel.Factory> create(AccountDetailsSheetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AccountDetailsSheetViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as dagger.internal.Provider instead of javax.inject.Provider so
   * either provider type can be bound.
   */
  public static dagger.internal.Provider<AccountDetailsSheetViewModel.Factory> createFactoryProvider(AccountDetailsSheetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AccountDetailsSheetViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts PassportIdentityConfirmationScreenViewModel_Factory to the view model's nested Factory
 * interface, so callers create a view model by passing only a SavedStateHandle while the delegate
 * supplies every injected dependency. The two static methods wrap a fresh adapter in an
 * InstanceFactory, whose get returns that same adapter each time.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PassportIdentityConfirmationScreenViewModel_Factory_Impl implements PassportIdentityConfirmationScreenViewModel.Factory {
  private final PassportIdentityConfirmationScreenViewModel_Factory delegateFactory;

  public PassportIdentityConfirmationScreenViewModel_Factory_Impl(
      PassportIdentityConfirmationScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PassportIdentityConfirmationScreenViewModel create(SavedStateHandle handle) {
    // The handle is passed straight through, and a new view model is built on every call.
    return delegateFactory.get(handle);
  }

  public static Provider<PassportIdentityConfirmationScreenViewModel.Factory> create(
      PassportIdentityConfirmationScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PassportIdentityConfirmationScreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PassportIdentityConfirmationScreenViewModel.Factory> createFactoryProvider(
      PassportIdentityConfirmationScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PassportIdentityConfirmationScreenViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts BackupRestorationFailedScreenViewModel_Factory to the
 * BackupRestorationFailedScreenViewModel.Factory interface by forwarding create to the delegate's
 * get. The static methods wrap one new adapter in an InstanceFactory, so the resulting provider
 * keeps returning that adapter instead of building new ones.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackupRestorationFailedScreenViewModel_Factory_Impl implements BackupRestorationFailedScreenViewModel.Factory {
  private final BackupRestorationFailedScreenViewModel_Factory delegateFactory;

  public BackupRestorationFailedScreenViewModel_Factory_Impl(
      BackupRestorationFailedScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackupRestorationFailedScreenViewModel create(SavedStateHandle savedStateHandle) {
    // Each call yields a new view model, built from freshly resolved dependencies and the handle
    // given here.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<BackupRestorationFailedScreenViewModel.Factory> create(
      BackupRestorationFailedScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BackupRestorationFailedScreenViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as dagger.internal.Provider rather than javax.inject.Provider.
   */
  public static dagger.internal.Provider<BackupRestorationFailedScreenViewModel.Factory> createFactoryProvider(
      BackupRestorationFailedScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BackupRestorationFailedScreenViewModel_Factory_Impl(delegateFactory));
  }
}

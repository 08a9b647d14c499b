/*
 * Exposes PasswordCreationScreenViewModel_Factory through the view model's nested Factory
 * interface. create forwards the SavedStateHandle and BackupCoordinator to the delegate's get,
 * which adds the injected dependencies. The static helpers wrap a newly built adapter in an
 * InstanceFactory, whose get keeps returning that single adapter. create and createFactoryProvider
 * build the same thing and differ only in the Provider type they declare.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.backup.BackupCoordinator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PasswordCreationScreenViewModel_Factory_Impl implements PasswordCreationScreenViewModel.Factory {
  private final PasswordCreationScreenViewModel_Factory delegateFactory;

  public PasswordCreationScreenViewModel_Factory_Impl(
      PasswordCreationScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PasswordCreationScreenViewModel create(SavedStateHandle handle,
      BackupCoordinator backupCoordinator) {
    return delegateFactory.get(handle, backupCoordinator);
  }

  public static Provider<PasswordCreationScreenViewModel.Factory> create(
      PasswordCreationScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PasswordCreationScreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PasswordCreationScreenViewModel.Factory> createFactoryProvider(
      PasswordCreationScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PasswordCreationScreenViewModel_Factory_Impl(delegateFactory));
  }
}

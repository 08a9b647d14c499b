/*
 * Exposes PasswordCheckScreenViewModel_Factory through the view model's nested Factory interface,
 * so callers supply only the SavedStateHandle and BackupCoordinator while the delegate resolves
 * the other dependencies. Both static methods build a new adapter around the given delegate and
 * wrap it in an InstanceFactory, which returns that same adapter on every get. They differ only in
 * the Provider type returned.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.backup.BackupCoordinator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PasswordCheckScreenViewModel_Factory_Impl implements PasswordCheckScreenViewModel.Factory {
  private final PasswordCheckScreenViewModel_Factory delegateFactory;

  public PasswordCheckScreenViewModel_Factory_Impl(
      PasswordCheckScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PasswordCheckScreenViewModel create(SavedStateHandle handle,
      BackupCoordinator backupCoordinator) {
    return delegateFactory.get(handle, backupCoordinator);
  }

  public static Provider<PasswordCheckScreenViewModel.Factory> create(
      PasswordCheckScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PasswordCheckScreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PasswordCheckScreenViewModel.Factory> createFactoryProvider(
      PasswordCheckScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PasswordCheckScreenViewModel_Factory_Impl(delegateFactory));
  }
}

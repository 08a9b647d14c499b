/*
 * Adapts CheckCodeScreenViewModel_Factory to the CheckCodeScreenViewModel.Factory interface,
 * forwarding create(savedStateHandle, backupCoordinator) to the delegate's get. Both static
 * methods wrap one new adapter in an InstanceFactory, so the returned provider hands out that same
 * adapter each time.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.backup.BackupCoordinator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckCodeScreenViewModel_Factory_Impl implements CheckCodeScreenViewModel.Factory {
  private final CheckCodeScreenViewModel_Factory delegateFactory;

  public CheckCodeScreenViewModel_Factory_Impl(CheckCodeScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckCodeScreenViewModel create(SavedStateHandle savedStateHandle,
      BackupCoordinator backupCoordinator) {
    // Both arguments pass through unchanged and in the same order; each call builds a new view
    // model.
    return delegateFactory.get(savedStateHandle, backupCoordinator);
  }

  public static Provider<CheckCodeScreenViewModel.Factory> create(
      CheckCodeScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CheckCodeScreenViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create but returns dagger.internal.Provider, for bindings that need that provider
   * type.
   */
  public static dagger.internal.Provider<CheckCodeScreenViewModel.Factory> createFactoryProvider(
      CheckCodeScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CheckCodeScreenViewModel_Factory_Impl(delegateFactory));
  }
}

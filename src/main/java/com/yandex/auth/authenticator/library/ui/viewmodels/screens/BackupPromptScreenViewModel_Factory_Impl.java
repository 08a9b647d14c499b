/*
 * Adapts BackupPromptScreenViewModel_Factory to the BackupPromptScreenViewModel.Factory interface,
 * forwarding create(savedStateHandle) to the delegate's get. Both static methods wrap one new
 * adapter in an InstanceFactory, so the returned provider hands out that same adapter on every
 * request.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackupPromptScreenViewModel_Factory_Impl implements BackupPromptScreenViewModel.Factory {
  private final BackupPromptScreenViewModel_Factory delegateFactory;

  public BackupPromptScreenViewModel_Factory_Impl(BackupPromptScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackupPromptScreenViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<BackupPromptScreenViewModel.Factory> create(
      BackupPromptScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BackupPromptScreenViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create but returns dagger.internal.Provider, so bindings that need that type can use
   * it.
   */
  public static dagger.internal.Provider<BackupPromptScreenViewModel.Factory> createFactoryProvider(
      BackupPromptScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BackupPromptScreenViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Lets code that depends only on SettingsScreenViewModel.Factory create view models with a chosen
 * BackupCoordinator, by forwarding each create call to the delegate's get.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.backup.BackupCoordinator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SettingsScreenViewModel_Factory_Impl implements SettingsScreenViewModel.Factory {
  private final SettingsScreenViewModel_Factory delegateFactory;

  public SettingsScreenViewModel_Factory_Impl(SettingsScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsScreenViewModel create(BackupCoordinator backupCoordinator) {
    return delegateFactory.get(backupCoordinator);
  }

  /**
   * Both static methods wrap a single new adapter in InstanceFactory, so every get on the returned
   * provider yields that one adapter. They differ only in the declared provider type.
   */
  public static Provider<SettingsScreenViewModel.Factory> create(
      SettingsScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsScreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SettingsScreenViewModel.Factory> createFactoryProvider(
      SettingsScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsScreenViewModel_Factory_Impl(delegateFactory));
  }
}

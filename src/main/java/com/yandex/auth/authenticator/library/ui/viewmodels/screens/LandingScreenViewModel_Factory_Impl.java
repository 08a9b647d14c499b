/*
 * Adapts LandingScreenViewModel_Factory to the LandingScreenViewModel.Factory interface. Callers
 * pass the EntryPointConfig and BackupCoordinator when they create a view model, and the delegate
 * supplies every other dependency.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.backup.BackupCoordinator;
import com.yandex.auth.authenticator.library.deps.EntryPointConfig;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LandingScreenViewModel_Factory_Impl implements LandingScreenViewModel.Factory {
  private final LandingScreenViewModel_Factory delegateFactory;

  public LandingScreenViewModel_Factory_Impl(LandingScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LandingScreenViewModel create(EntryPointConfig deps, BackupCoordinator backupCoordinator) {
    return delegateFactory.get(deps, backupCoordinator);
  }

  public static Provider<LandingScreenViewModel.Factory> create(
      LandingScreenViewModel_Factory delegateFactory) {
    // Wraps one adapter in a Dagger InstanceFactory, so the returned provider hands back that same
    // adapter on every get(). createFactoryProvider below does the same for the
    // dagger.internal.Provider type.
    return InstanceFactory.create(new LandingScreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LandingScreenViewModel.Factory> createFactoryProvider(
      LandingScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LandingScreenViewModel_Factory_Impl(delegateFactory));
  }
}

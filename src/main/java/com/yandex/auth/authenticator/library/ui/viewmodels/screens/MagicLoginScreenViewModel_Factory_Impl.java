/*
 * Exposes MagicLoginScreenViewModel.Factory by forwarding create to a
 * MagicLoginScreenViewModel_Factory. The caller supplies the login implementation,
 * SavedStateHandle, isLoginToAdd flag and Resources, while the delegate resolves the injected
 * dependencies.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MagicLoginScreenViewModel_Factory_Impl implements MagicLoginScreenViewModel.Factory {
  private final MagicLoginScreenViewModel_Factory delegateFactory;

  public MagicLoginScreenViewModel_Factory_Impl(MagicLoginScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MagicLoginScreenViewModel create(PassportLoginImplementation passportLoginImplementation,
      SavedStateHandle savedStateHandle, boolean isLoginToAdd, Resources resources) {
    // Passes the four arguments in the order the delegate's get expects. The adapter keeps no
    // state of its own besides the delegate.
    return delegateFactory.get(passportLoginImplementation, savedStateHandle, isLoginToAdd, resources);
  }

  public static Provider<MagicLoginScreenViewModel.Factory> create(
      MagicLoginScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MagicLoginScreenViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create above but typed as dagger.internal.Provider; each call makes a fresh adapter
   * around the given delegate.
   */
  public static dagger.internal.Provider<MagicLoginScreenViewModel.Factory> createFactoryProvider(
      MagicLoginScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MagicLoginScreenViewModel_Factory_Impl(delegateFactory));
  }
}

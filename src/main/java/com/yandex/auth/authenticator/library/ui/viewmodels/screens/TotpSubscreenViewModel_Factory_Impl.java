/*
 * Implements TotpSubscreenViewModel.Factory by forwarding the id, both flags and the pin to the
 * delegate's get in unchanged order, so users of the interface never see the providers.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.models.Id;
import com.yandex.auth.authenticator.models.Pin;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TotpSubscreenViewModel_Factory_Impl implements TotpSubscreenViewModel.Factory {
  private final TotpSubscreenViewModel_Factory delegateFactory;

  public TotpSubscreenViewModel_Factory_Impl(TotpSubscreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TotpSubscreenViewModel create(Id id, boolean isEditing, Pin lastPin, boolean modifyPinHash) {
    return delegateFactory.get(id, isEditing, lastPin, modifyPinHash);
  }

  /**
   * Returns a provider bound, through InstanceFactory, to one new adapter that every get hands
   * back. createFactoryProvider builds an identical one typed as Dagger's internal Provider.
   */
  public static Provider<TotpSubscreenViewModel.Factory> create(
      TotpSubscreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TotpSubscreenViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TotpSubscreenViewModel.Factory> createFactoryProvider(
      TotpSubscreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TotpSubscreenViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Yields the current-session ExperimentsDataStore from a Context through ExperimentsModule. It has
 * the same type as the overrides store and the plain experiments store, so callers tell them apart
 * only by which factory they wire in. It needs just a Context, unlike the plain store, which also
 * takes a clock.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.experiments.ExperimentsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentsCurrentSessionDataStoreFactory implements Factory<ExperimentsDataStore> {
  private final Provider<Context> contextProvider;

  public ExperimentsModule_ProvideExperimentsCurrentSessionDataStoreFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ExperimentsModule_ProvideExperimentsCurrentSessionDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new ExperimentsModule_ProvideExperimentsCurrentSessionDataStoreFactory(contextProvider);
  }

  public static ExperimentsDataStore provideExperimentsCurrentSessionDataStore(Context context) {
    return ExperimentsModule.INSTANCE.provideExperimentsCurrentSessionDataStore(context);
  }

  @Override
  public ExperimentsDataStore get() {
    return provideExperimentsCurrentSessionDataStore(contextProvider.get());
  }
}

/*
 * Creates the main ExperimentsDataStore from a Context and an IClock through ExperimentsModule.
 * Both providers are stored untouched and read on each get(), context first and then clock.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.experiments.ExperimentsDataStore;
import com.yandex.auth.authenticator.timer.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentsDataStoreFactory implements Factory<ExperimentsDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<IClock> clockProvider;

  /**
   * The two inputs have distinct types, so swapping them would not compile, unlike the same-typed
   * stores passed to the flag repository factory.
   */
  public ExperimentsModule_ProvideExperimentsDataStoreFactory(Provider<Context> contextProvider,
      Provider<IClock> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  public static ExperimentsModule_ProvideExperimentsDataStoreFactory create(
      Provider<Context> contextProvider, Provider<IClock> clockProvider) {
    return new ExperimentsModule_ProvideExperimentsDataStoreFactory(contextProvider, clockProvider);
  }

  public static ExperimentsDataStore provideExperimentsDataStore(Context context, IClock clock) {
    return ExperimentsModule.INSTANCE.provideExperimentsDataStore(context, clock);
  }

  @Override
  public ExperimentsDataStore get() {
    return provideExperimentsDataStore(contextProvider.get(), clockProvider.get());
  }
}

/*
 * Provides the overrides ExperimentsDataStore from a Context through ExperimentsModule. It shares
 * the ExperimentsDataStore type with the plain and current-session stores, so the module method,
 * not the type, decides which store a caller gets. Each get() asks the Context provider and the
 * module again.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.experiments.ExperimentsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentsOverridesDataStoreFactory implements Factory<ExperimentsDataStore> {
  private final Provider<Context> contextProvider;

  public ExperimentsModule_ProvideExperimentsOverridesDataStoreFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ExperimentsModule_ProvideExperimentsOverridesDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new ExperimentsModule_ProvideExperimentsOverridesDataStoreFactory(contextProvider);
  }

  public static ExperimentsDataStore provideExperimentsOverridesDataStore(Context context) {
    return ExperimentsModule.INSTANCE.provideExperimentsOverridesDataStore(context);
  }

  @Override
  public ExperimentsDataStore get() {
    return provideExperimentsOverridesDataStore(contextProvider.get());
  }
}

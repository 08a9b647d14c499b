/*
 * Supplies SharedPreferences to a Dagger graph: each get() pulls a Context from the injected
 * provider and hands it to MigratorModule.INSTANCE, with no caching in between.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigratorModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Read on every get(), not at construction, so the Context is resolved only when preferences are
   * requested.
   */
  private final Provider<Context> contextProvider;

  public MigratorModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static MigratorModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new MigratorModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  /** Proxies {@link MigratorModule#provideSharedPreferences(Context)}. */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return MigratorModule.INSTANCE.provideSharedPreferences(context);
  }
}

/*
 * Supplies SharedPreferences built by StorageModule.INSTANCE from the Context given by
 * contextProvider. StorageModule_ProvideSettingsFactory takes this same type as its only input.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public StorageModule_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StorageModule_ProvidePreferencesFactory create(Provider<Context> contextProvider) {
    return new StorageModule_ProvidePreferencesFactory(contextProvider);
  }

  public static SharedPreferences providePreferences(Context context) {
    return StorageModule.INSTANCE.providePreferences(context);
  }

  @Override
  public SharedPreferences get() {
    // Each get() goes back to the module; whether it returns the same preferences object is
    // decided by the module and the Android framework.
    return providePreferences(contextProvider.get());
  }
}

/*
 * Supplies Settings by passing the SharedPreferences from prefsProvider to StorageModule.INSTANCE,
 * placing it after the preferences factory in the chain of storage providers.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.SharedPreferences;

import com.yandex.auth.authenticator.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideSettingsFactory implements Factory<Settings> {
  private final Provider<SharedPreferences> prefsProvider;

  public StorageModule_ProvideSettingsFactory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static StorageModule_ProvideSettingsFactory create(
      Provider<SharedPreferences> prefsProvider) {
    return new StorageModule_ProvideSettingsFactory(prefsProvider);
  }

  public static Settings provideSettings(SharedPreferences prefs) {
    return StorageModule.INSTANCE.provideSettings(prefs);
  }

  @Override
  public Settings get() {
    // The preferences are fetched before the module is called, so a failure in prefsProvider
    // surfaces here before any Settings construction begins.
    return provideSettings(prefsProvider.get());
  }
}

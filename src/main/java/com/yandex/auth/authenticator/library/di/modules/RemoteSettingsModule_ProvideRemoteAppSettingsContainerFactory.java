/*
 * Exposes the ISettings instance as the RemoteAppSettingsContainer binding. get() resolves the
 * settings provider and hands the object to the static method. That method calls the
 * RemoteSettingsModule singleton with it and then returns the settings object itself.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.settings.RemoteAppSettingsContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteSettingsModule_ProvideRemoteAppSettingsContainerFactory implements Factory<RemoteAppSettingsContainer> {
  private final Provider<ISettings> settingsProvider;

  public RemoteSettingsModule_ProvideRemoteAppSettingsContainerFactory(
      Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RemoteAppSettingsContainer get() {
    return provideRemoteAppSettingsContainer(settingsProvider.get());
  }

  public static RemoteSettingsModule_ProvideRemoteAppSettingsContainerFactory create(
      Provider<ISettings> settingsProvider) {
    return new RemoteSettingsModule_ProvideRemoteAppSettingsContainerFactory(settingsProvider);
  }

  public static RemoteAppSettingsContainer provideRemoteAppSettingsContainer(
      ISettings settings) {
    // The module call's return value is discarded, and callers receive the same settings instance.
    // This compiles because ISettings is assignable to RemoteAppSettingsContainer.
    RemoteSettingsModule.INSTANCE.provideRemoteAppSettingsContainer(settings);
    return settings;
  }
}

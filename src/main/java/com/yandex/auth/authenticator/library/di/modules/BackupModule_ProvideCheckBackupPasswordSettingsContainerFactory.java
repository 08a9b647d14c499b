/*
 * Supplies the CheckBackupPasswordSettingsContainer by handing back the ISettings instance it
 * receives. The BackupBuilder factory then consumes that container.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.settings.CheckBackupPasswordSettingsContainer;
import com.yandex.auth.authenticator.settings.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupModule_ProvideCheckBackupPasswordSettingsContainerFactory implements Factory<CheckBackupPasswordSettingsContainer> {
  private final Provider<ISettings> settingsProvider;

  public BackupModule_ProvideCheckBackupPasswordSettingsContainerFactory(
      Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static BackupModule_ProvideCheckBackupPasswordSettingsContainerFactory create(
      Provider<ISettings> settingsProvider) {
    return new BackupModule_ProvideCheckBackupPasswordSettingsContainerFactory(settingsProvider);
  }

  public static CheckBackupPasswordSettingsContainer provideCheckBackupPasswordSettingsContainer(
      ISettings settings) {
    // The settings object itself serves as the container
    BackupModule.INSTANCE.provideCheckBackupPasswordSettingsContainer(settings);
    // Returns the argument itself, so callers get the same ISettings object the provider produced.
    // This compiles only because ISettings is assignable to CheckBackupPasswordSettingsContainer.
    // The module call above still runs first, so any work it does happens before the return.
    return settings;
  }

  @Override
  public CheckBackupPasswordSettingsContainer get() {
    return provideCheckBackupPasswordSettingsContainer(settingsProvider.get());
  }
}

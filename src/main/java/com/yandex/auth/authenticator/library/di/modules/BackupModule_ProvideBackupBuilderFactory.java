/*
 * Builds a BackupBuilder from three dependencies: the MainStore, a BackupEncoder and the backup
 * password check settings. Each is held as a Provider and resolved only when get is called. The
 * static provideBackupBuilder method does the construction through BackupModule.INSTANCE, and get
 * feeds it fresh values.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.backup.BackupBuilder;
import com.yandex.auth.authenticator.backup.BackupEncoder;
import com.yandex.auth.authenticator.settings.CheckBackupPasswordSettingsContainer;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupBuilderFactory implements Factory<BackupBuilder> {
  private final Provider<MainStore> storeProvider;

  private final Provider<BackupEncoder> encoderProvider;

  private final Provider<CheckBackupPasswordSettingsContainer>
      checkBackupPasswordSettingsProvider;

  public BackupModule_ProvideBackupBuilderFactory(Provider<MainStore> storeProvider,
      Provider<BackupEncoder> encoderProvider,
      Provider<CheckBackupPasswordSettingsContainer> checkBackupPasswordSettingsProvider) {
    this.storeProvider = storeProvider;
    this.encoderProvider = encoderProvider;
    this.checkBackupPasswordSettingsProvider = checkBackupPasswordSettingsProvider;
  }

  public static BackupModule_ProvideBackupBuilderFactory create(Provider<MainStore> storeProvider,
      Provider<BackupEncoder> encoderProvider,
      Provider<CheckBackupPasswordSettingsContainer> checkBackupPasswordSettingsProvider) {
    // Only stores the three providers; none of them is queried until get runs.
    return new BackupModule_ProvideBackupBuilderFactory(storeProvider, encoderProvider, checkBackupPasswordSettingsProvider);
  }

  public static BackupBuilder provideBackupBuilder(MainStore store, BackupEncoder encoder,
      CheckBackupPasswordSettingsContainer checkBackupPasswordSettingsContainer) {
    return BackupModule.INSTANCE.provideBackupBuilder(store, encoder, checkBackupPasswordSettingsContainer);
  }

  @Override
  public BackupBuilder get() {
    // Providers are read in the same order as provideBackupBuilder's parameters. Nothing is
    // cached, so each get resolves all three again and calls the module anew.
    return provideBackupBuilder(storeProvider.get(), encoderProvider.get(), checkBackupPasswordSettingsProvider.get());
  }
}

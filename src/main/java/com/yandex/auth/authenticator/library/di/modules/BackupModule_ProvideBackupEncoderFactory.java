/*
 * Turns a BackupEncoderFactory into the BackupEncoder by passing it to
 * BackupModule.INSTANCE.provideBackupEncoder. The factory dependency is fetched lazily through
 * backupEncoderFactoryProvider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.backup.BackupEncoder;
import com.yandex.auth.authenticator.backup.BackupEncoderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupEncoderFactory implements Factory<BackupEncoder> {
  private final Provider<BackupEncoderFactory> backupEncoderFactoryProvider;

  public BackupModule_ProvideBackupEncoderFactory(
      Provider<BackupEncoderFactory> backupEncoderFactoryProvider) {
    this.backupEncoderFactoryProvider = backupEncoderFactoryProvider;
  }

  public static BackupModule_ProvideBackupEncoderFactory create(
      Provider<BackupEncoderFactory> backupEncoderFactoryProvider) {
    return new BackupModule_ProvideBackupEncoderFactory(backupEncoderFactoryProvider);
  }

  public static BackupEncoder provideBackupEncoder(BackupEncoderFactory backupEncoderFactory) {
    return BackupModule.INSTANCE.provideBackupEncoder(backupEncoderFactory);
  }

  @Override
  public BackupEncoder get() {
    // Resolves the BackupEncoderFactory at call time, so the encoder is built from whatever that
    // provider yields now. No result is kept between calls.
    return provideBackupEncoder(backupEncoderFactoryProvider.get());
  }
}

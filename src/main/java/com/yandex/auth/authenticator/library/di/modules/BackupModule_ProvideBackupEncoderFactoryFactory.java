/*
 * Supplies the BackupEncoderFactory, built by BackupModule.INSTANCE from a Scrypt instance that
 * scriptProvider yields. The result has the type that the BackupEncoder factory takes as its
 * input.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.backup.BackupEncoderFactory;
import com.yandex.auth.authenticator.backup.Scrypt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupEncoderFactoryFactory implements Factory<BackupEncoderFactory> {
  private final Provider<Scrypt> scriptProvider;

  public BackupModule_ProvideBackupEncoderFactoryFactory(Provider<Scrypt> scriptProvider) {
    this.scriptProvider = scriptProvider;
  }

  public static BackupModule_ProvideBackupEncoderFactoryFactory create(Provider<Scrypt> scriptProvider)
      {
    return new BackupModule_ProvideBackupEncoderFactoryFactory(scriptProvider);
  }

  public static BackupEncoderFactory provideBackupEncoderFactory(Scrypt scrypt) {
    return BackupModule.INSTANCE.provideBackupEncoderFactory(scrypt);
  }

  @Override
  public BackupEncoderFactory get() {
    // Scrypt is fetched on each call and handed straight to the module. This factory keeps no
    // instance of its own.
    return provideBackupEncoderFactory(scriptProvider.get());
  }
}

/*
 * Assembles the BackupManager from six collaborators: the NetworkService, a BackupBuilder, an
 * IPasswordValidator, an IFileManager, the backup Path and an EventLogger. Each is held as a
 * Provider and resolved only inside get, which hands all six to provideBackupManager. That static
 * method forwards them unchanged to BackupModule.INSTANCE. Because the providers stay unresolved
 * until get, none of these collaborators is built until a BackupManager is actually requested.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.backup.BackupBuilder;
import com.yandex.auth.authenticator.backup.BackupManager;
import com.yandex.auth.authenticator.backup.IPasswordValidator;
import com.yandex.auth.authenticator.file_system.IFileManager;
import com.yandex.auth.authenticator.file_system.Path;
import com.yandex.auth.authenticator.metrics.EventLogger;
import com.yandex.auth.authenticator.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupManagerFactory implements Factory<BackupManager> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<BackupBuilder> backupBuilderProvider;

  private final Provider<IPasswordValidator> passwordValidatorProvider;

  private final Provider<IFileManager> fileManagerProvider;

  /**
   * Typed only as Path, the same type the services path factory returns, so the binding that fills
   * this provider decides which Path is used.
   */
  private final Provider<Path> backupPathProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public BackupModule_ProvideBackupManagerFactory(Provider<NetworkService> networkServiceProvider,
      Provider<BackupBuilder> backupBuilderProvider,
      Provider<IPasswordValidator> passwordValidatorProvider,
      Provider<IFileManager> fileManagerProvider, Provider<Path> backupPathProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.backupBuilderProvider = backupBuilderProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.backupPathProvider = backupPathProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static BackupModule_ProvideBackupManagerFactory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<BackupBuilder> backupBuilderProvider,
      Provider<IPasswordValidator> passwordValidatorProvider,
      Provider<IFileManager> fileManagerProvider, Provider<Path> backupPathProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new BackupModule_ProvideBackupManagerFactory(networkServiceProvider, backupBuilderProvider, passwordValidatorProvider, fileManagerProvider, backupPathProvider, eventLoggerProvider);
  }

  public static BackupManager provideBackupManager(NetworkService networkService,
      BackupBuilder backupBuilder, IPasswordValidator passwordValidator,
      IFileManager fileManager, Path backupPath, EventLogger eventLogger) {
    return BackupModule.INSTANCE.provideBackupManager(networkService, backupBuilder, passwordValidator, fileManager, backupPath, eventLogger);
  }

  @Override
  public BackupManager get() {
    // All six providers are resolved on every call, in parameter order. Nothing is cached here, so
    // each get yields the module's result for freshly obtained arguments.
    return provideBackupManager(networkServiceProvider.get(), backupBuilderProvider.get(), passwordValidatorProvider.get(), fileManagerProvider.get(), backupPathProvider.get(), eventLoggerProvider.get());
  }
}

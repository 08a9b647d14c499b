/*
 * Exposes the accounts module's file-system data source binding as a Factory. It takes a file
 * path, a file manager, an accounts serializer and a metrics reporter. All four are forwarded
 * unchanged to the singleton AccountsModule.INSTANCE, which decides how the data source is built.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource;
import com.yandex.auth.authenticator.file_system.IFileManager;
import com.yandex.auth.authenticator.file_system.Path;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.serializing.AccountsSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsModule_ProvideAccountsFileSystemDataSourceFactory implements Factory<IAccountsFileSystemDataSource> {
  private final Provider<Path> filePathProvider;

  private final Provider<IFileManager> fileManagerProvider;

  private final Provider<AccountsSerializer> serializerProvider;

  private final Provider<IMetricaReporter> metricaReporterProvider;

  public AccountsModule_ProvideAccountsFileSystemDataSourceFactory(
      Provider<Path> filePathProvider, Provider<IFileManager> fileManagerProvider,
      Provider<AccountsSerializer> serializerProvider,
      Provider<IMetricaReporter> metricaReporterProvider) {
    this.filePathProvider = filePathProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.serializerProvider = serializerProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  @Override
  public IAccountsFileSystemDataSource get() {
    // All four providers are resolved on every call, in parameter order. Any provider that does
    // not cache therefore yields a fresh dependency for each data source request.
    return provideAccountsFileSystemDataSource(filePathProvider.get(), fileManagerProvider.get(), serializerProvider.get(), metricaReporterProvider.get());
  }

  public static AccountsModule_ProvideAccountsFileSystemDataSourceFactory create(
      Provider<Path> filePathProvider, Provider<IFileManager> fileManagerProvider,
      Provider<AccountsSerializer> serializerProvider,
      Provider<IMetricaReporter> metricaReporterProvider) {
    // Only stores the four providers, so none of them is called when the factory is created.
    return new AccountsModule_ProvideAccountsFileSystemDataSourceFactory(filePathProvider, fileManagerProvider, serializerProvider, metricaReporterProvider);
  }

  public static IAccountsFileSystemDataSource provideAccountsFileSystemDataSource(Path filePath,
      IFileManager fileManager, AccountsSerializer serializer,
      IMetricaReporter metricaReporter) {
    // Delegates to the module object, which decides whether the result is shared or new.
    return AccountsModule.INSTANCE.provideAccountsFileSystemDataSource(filePath, fileManager, serializer, metricaReporter);
  }
}

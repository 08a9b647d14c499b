/*
 * Provides the accounts repository by combining two data sources, one for the file system and one
 * for secure secret storage, with a metrics reporter. The factory holds no state beyond its three
 * providers and passes their values straight to AccountsModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource;
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.repository.IAccountsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsModule_ProvideAccountsRepositoryFactory implements Factory<IAccountsRepository> {
  private final Provider<IAccountsFileSystemDataSource> fileSystemDataSourceProvider;

  private final Provider<ISecretsSecureStorageDataSource> secureStorageDataSourceProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public AccountsModule_ProvideAccountsRepositoryFactory(
      Provider<IAccountsFileSystemDataSource> fileSystemDataSourceProvider,
      Provider<ISecretsSecureStorageDataSource> secureStorageDataSourceProvider,
      Provider<IMetricaReporter> reporterProvider) {
    this.fileSystemDataSourceProvider = fileSystemDataSourceProvider;
    this.secureStorageDataSourceProvider = secureStorageDataSourceProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public IAccountsRepository get() {
    // Each get() resolves all three providers before delegating. A failure inside any provider
    // therefore surfaces here before the module method runs.
    return provideAccountsRepository(fileSystemDataSourceProvider.get(), secureStorageDataSourceProvider.get(), reporterProvider.get());
  }

  public static AccountsModule_ProvideAccountsRepositoryFactory create(
      Provider<IAccountsFileSystemDataSource> fileSystemDataSourceProvider,
      Provider<ISecretsSecureStorageDataSource> secureStorageDataSourceProvider,
      Provider<IMetricaReporter> reporterProvider) {
    return new AccountsModule_ProvideAccountsRepositoryFactory(fileSystemDataSourceProvider, secureStorageDataSourceProvider, reporterProvider);
  }

  public static IAccountsRepository provideAccountsRepository(
      IAccountsFileSystemDataSource fileSystemDataSource,
      ISecretsSecureStorageDataSource secureStorageDataSource, IMetricaReporter reporter) {
    // The arguments reach the module method in the same order as this signature. The two data
    // source parameters have different types, so swapping them would not compile.
    return AccountsModule.INSTANCE.provideAccountsRepository(fileSystemDataSource, secureStorageDataSource, reporter);
  }
}

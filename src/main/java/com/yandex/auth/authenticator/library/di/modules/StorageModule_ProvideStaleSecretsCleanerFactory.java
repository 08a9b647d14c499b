/*
 * Supplies a StaleSecretsCleaner assembled by StorageModule.INSTANCE from three inputs, each held
 * as a Provider: an accounts repository, a secrets secure-storage data source and a metrics
 * reporter. get() resolves all three in that order and hands them to the static
 * provideStaleSecretsCleaner, which can also be called with ready instances. The factory keeps no
 * state beyond the three providers, so any sharing of the cleaner or its inputs is settled by
 * those providers and the module.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.repository.IAccountsRepository;
import com.yandex.auth.authenticator.storage.StaleSecretsCleaner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideStaleSecretsCleanerFactory implements Factory<StaleSecretsCleaner> {
  private final Provider<IAccountsRepository> accountsRepositoryProvider;

  private final Provider<ISecretsSecureStorageDataSource> secretsDataSourceProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public StorageModule_ProvideStaleSecretsCleanerFactory(
      Provider<IAccountsRepository> accountsRepositoryProvider,
      Provider<ISecretsSecureStorageDataSource> secretsDataSourceProvider,
      Provider<IMetricaReporter> reporterProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.secretsDataSourceProvider = secretsDataSourceProvider;
    this.reporterProvider = reporterProvider;
  }

  public static StorageModule_ProvideStaleSecretsCleanerFactory create(
      Provider<IAccountsRepository> accountsRepositoryProvider,
      Provider<ISecretsSecureStorageDataSource> secretsDataSourceProvider,
      Provider<IMetricaReporter> reporterProvider) {
    return new StorageModule_ProvideStaleSecretsCleanerFactory(accountsRepositoryProvider, secretsDataSourceProvider, reporterProvider);
  }

  public static StaleSecretsCleaner provideStaleSecretsCleaner(
      IAccountsRepository accountsRepository,
      ISecretsSecureStorageDataSource secretsDataSource, IMetricaReporter reporter) {
    return StorageModule.INSTANCE.provideStaleSecretsCleaner(accountsRepository, secretsDataSource, reporter);
  }

  @Override
  public StaleSecretsCleaner get() {
    // Left-to-right evaluation resolves the accounts repository first, then the secrets data
    // source, then the reporter. An exception from any of them ends the call before the module is
    // reached.
    return provideStaleSecretsCleaner(accountsRepositoryProvider.get(), secretsDataSourceProvider.get(), reporterProvider.get());
  }
}

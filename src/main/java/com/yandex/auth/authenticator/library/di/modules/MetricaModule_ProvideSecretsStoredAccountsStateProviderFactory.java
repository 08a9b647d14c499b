/*
 * Supplies a SecretsStoredAccountsStateProvider by resolving an ISecretsSecureStorageDataSource
 * and passing it to MetricaModule.INSTANCE.provideSecretsStoredAccountsStateProvider. The same
 * data-source type is also an input of the use-case provider factory, so both draw on whatever
 * binding the graph holds for it.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource;
import com.yandex.auth.authenticator.metrics.app_status.SecretsStoredAccountsStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvideSecretsStoredAccountsStateProviderFactory implements Factory<SecretsStoredAccountsStateProvider> {
  private final Provider<ISecretsSecureStorageDataSource> secretsDataSourceProvider;

  public MetricaModule_ProvideSecretsStoredAccountsStateProviderFactory(
      Provider<ISecretsSecureStorageDataSource> secretsDataSourceProvider) {
    this.secretsDataSourceProvider = secretsDataSourceProvider;
  }

  public static MetricaModule_ProvideSecretsStoredAccountsStateProviderFactory create(
      Provider<ISecretsSecureStorageDataSource> secretsDataSourceProvider) {
    return new MetricaModule_ProvideSecretsStoredAccountsStateProviderFactory(secretsDataSourceProvider);
  }

  public static SecretsStoredAccountsStateProvider provideSecretsStoredAccountsStateProvider(
      ISecretsSecureStorageDataSource secretsDataSource) {
    return MetricaModule.INSTANCE.provideSecretsStoredAccountsStateProvider(secretsDataSource);
  }

  @Override
  public SecretsStoredAccountsStateProvider get() {
    // The data source is resolved at call time rather than at construction, so the factory can be
    // built before that source is resolved.
    return provideSecretsStoredAccountsStateProvider(secretsDataSourceProvider.get());
  }
}

/*
 * Produces the data source for secrets kept in secure storage by passing a vault from its provider
 * to AccountsModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource;
import com.yandex.auth.authenticator.storage.IVault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsModule_ProvideSecretsSecureStorageDataSourceFactory implements Factory<ISecretsSecureStorageDataSource> {
  private final Provider<IVault> vaultProvider;

  public AccountsModule_ProvideSecretsSecureStorageDataSourceFactory(
      Provider<IVault> vaultProvider) {
    this.vaultProvider = vaultProvider;
  }

  @Override
  public ISecretsSecureStorageDataSource get() {
    // The vault provider is resolved on each call. A caching provider therefore yields the same
    // vault for every data source, while an uncached one yields a new vault each time.
    return provideSecretsSecureStorageDataSource(vaultProvider.get());
  }

  public static AccountsModule_ProvideSecretsSecureStorageDataSourceFactory create(
      Provider<IVault> vaultProvider) {
    return new AccountsModule_ProvideSecretsSecureStorageDataSourceFactory(vaultProvider);
  }

  public static ISecretsSecureStorageDataSource provideSecretsSecureStorageDataSource(
      IVault vault) {
    return AccountsModule.INSTANCE.provideSecretsSecureStorageDataSource(vault);
  }
}

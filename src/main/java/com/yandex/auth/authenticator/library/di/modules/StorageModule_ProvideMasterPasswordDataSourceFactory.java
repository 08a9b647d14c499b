/*
 * Supplies the MasterPasswordSecureStorageDataSource by handing the IVault from vaultProvider to
 * StorageModule.INSTANCE. The provider is typed on the IVault interface, whereas
 * StorageModule_ProvideVaultFactory produces the concrete Vault, so the component decides how the
 * two are linked.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.MasterPasswordSecureStorageDataSource;
import com.yandex.auth.authenticator.storage.IVault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideMasterPasswordDataSourceFactory implements Factory<MasterPasswordSecureStorageDataSource> {
  private final Provider<IVault> vaultProvider;

  public StorageModule_ProvideMasterPasswordDataSourceFactory(Provider<IVault> vaultProvider) {
    this.vaultProvider = vaultProvider;
  }

  public static StorageModule_ProvideMasterPasswordDataSourceFactory create(
      Provider<IVault> vaultProvider) {
    return new StorageModule_ProvideMasterPasswordDataSourceFactory(vaultProvider);
  }

  public static MasterPasswordSecureStorageDataSource provideMasterPasswordDataSource(
      IVault vault) {
    return StorageModule.INSTANCE.provideMasterPasswordDataSource(vault);
  }

  @Override
  public MasterPasswordSecureStorageDataSource get() {
    // The vault is resolved on each call; this factory stores neither the vault nor the data
    // source.
    return provideMasterPasswordDataSource(vaultProvider.get());
  }
}

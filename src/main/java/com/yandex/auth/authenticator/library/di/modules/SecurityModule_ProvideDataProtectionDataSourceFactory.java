/*
 * Supplies the IDataProtectionDataSource, which a caller-supplied SecurityModule instance builds
 * from the IVault resolved on each get().
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.security.IDataProtectionDataSource;
import com.yandex.auth.authenticator.storage.IVault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityModule_ProvideDataProtectionDataSourceFactory implements Factory<IDataProtectionDataSource> {
  /**
   * Held for the factory's lifetime, so every data source this factory yields comes from the same
   * module object.
   */
  private final SecurityModule module;

  private final Provider<IVault> vaultProvider;

  public SecurityModule_ProvideDataProtectionDataSourceFactory(SecurityModule module,
      Provider<IVault> vaultProvider) {
    this.module = module;
    this.vaultProvider = vaultProvider;
  }

  @Override
  public IDataProtectionDataSource get() {
    return provideDataProtectionDataSource(module, vaultProvider.get());
  }

  public static SecurityModule_ProvideDataProtectionDataSourceFactory create(SecurityModule module,
      Provider<IVault> vaultProvider) {
    return new SecurityModule_ProvideDataProtectionDataSourceFactory(module, vaultProvider);
  }

  public static IDataProtectionDataSource provideDataProtectionDataSource(SecurityModule instance,
      IVault vault) {
    // Delegates without checks, so a null module instance fails here with a NullPointerException.
    return instance.provideDataProtectionDataSource(vault);
  }
}

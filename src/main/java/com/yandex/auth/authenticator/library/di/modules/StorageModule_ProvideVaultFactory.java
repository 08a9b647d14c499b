/*
 * Supplies the concrete Vault created by StorageModule.INSTANCE from the Context in
 * contextProvider. The master-password data source factory consumes the same storage through the
 * IVault interface.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.storage.Vault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideVaultFactory implements Factory<Vault> {
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideVaultFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StorageModule_ProvideVaultFactory create(Provider<Context> contextProvider) {
    return new StorageModule_ProvideVaultFactory(contextProvider);
  }

  public static Vault provideVault(Context context) {
    return StorageModule.INSTANCE.provideVault(context);
  }

  @Override
  public Vault get() {
    // No Vault is cached here; each call reaches the module again.
    return provideVault(contextProvider.get());
  }
}

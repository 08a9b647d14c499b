/*
 * Builds the IPasswordValidator, the same interface the BackupManager factory takes, from a
 * NetworkService passed to BackupModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.backup.IPasswordValidator;
import com.yandex.auth.authenticator.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupModule_ProvidePasswordValidatorFactory implements Factory<IPasswordValidator> {
  private final Provider<NetworkService> networkServiceProvider;

  public BackupModule_ProvidePasswordValidatorFactory(
      Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static BackupModule_ProvidePasswordValidatorFactory create(
      Provider<NetworkService> networkServiceProvider) {
    return new BackupModule_ProvidePasswordValidatorFactory(networkServiceProvider);
  }

  public static IPasswordValidator providePasswordValidator(NetworkService networkService) {
    return BackupModule.INSTANCE.providePasswordValidator(networkService);
  }

  @Override
  public IPasswordValidator get() {
    // The NetworkService is resolved per call and passed straight through. Whether two validators
    // share a service depends on how that provider is scoped, not on this class.
    return providePasswordValidator(networkServiceProvider.get());
  }
}

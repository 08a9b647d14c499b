/*
 * Builds the BotchedAccountsTransformer by giving it an IServicesNetworkDataSource through
 * BackupModule.INSTANCE. The data source is held as a Provider and not resolved until get runs.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.backup.BotchedAccountsTransformer;
import com.yandex.auth.authenticator.data_source.IServicesNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupModule_ProvideBotchedAccountsTransformerFactory implements Factory<BotchedAccountsTransformer> {
  /**
   * Resolved afresh on every get, so each transformer receives whatever data source the provider
   * currently yields.
   */
  private final Provider<IServicesNetworkDataSource> servicesNetworkDataSourceProvider;

  public BackupModule_ProvideBotchedAccountsTransformerFactory(
      Provider<IServicesNetworkDataSource> servicesNetworkDataSourceProvider) {
    this.servicesNetworkDataSourceProvider = servicesNetworkDataSourceProvider;
  }

  public static BackupModule_ProvideBotchedAccountsTransformerFactory create(
      Provider<IServicesNetworkDataSource> servicesNetworkDataSourceProvider) {
    return new BackupModule_ProvideBotchedAccountsTransformerFactory(servicesNetworkDataSourceProvider);
  }

  public static BotchedAccountsTransformer provideBotchedAccountsTransformer(
      IServicesNetworkDataSource servicesNetworkDataSource) {
    // Static path for callers that already hold a data source; it does nothing beyond forwarding
    // to the module.
    return BackupModule.INSTANCE.provideBotchedAccountsTransformer(servicesNetworkDataSource);
  }

  @Override
  public BotchedAccountsTransformer get() {
    return provideBotchedAccountsTransformer(servicesNetworkDataSourceProvider.get());
  }
}

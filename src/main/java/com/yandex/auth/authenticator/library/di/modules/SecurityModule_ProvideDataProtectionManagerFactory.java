/*
 * Builds a DataProtectionManager by handing an IDataProtectionDataSource, taken from its provider,
 * to the SecurityModule instance held in a field. get() resolves the data source on each call and
 * delegates to the static provideDataProtectionManager, which can also be called directly with a
 * data source already in hand.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.security.DataProtectionManager;
import com.yandex.auth.authenticator.security.IDataProtectionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityModule_ProvideDataProtectionManagerFactory implements Factory<DataProtectionManager> {
  private final SecurityModule module;

  private final Provider<IDataProtectionDataSource> dataProtectionDataSourceProvider;

  public SecurityModule_ProvideDataProtectionManagerFactory(SecurityModule module,
      Provider<IDataProtectionDataSource> dataProtectionDataSourceProvider) {
    this.module = module;
    this.dataProtectionDataSourceProvider = dataProtectionDataSourceProvider;
  }

  public static SecurityModule_ProvideDataProtectionManagerFactory create(SecurityModule module,
      Provider<IDataProtectionDataSource> dataProtectionDataSourceProvider) {
    return new SecurityModule_ProvideDataProtectionManagerFactory(module, dataProtectionDataSourceProvider);
  }

  public static DataProtectionManager provideDataProtectionManager(SecurityModule instance,
      IDataProtectionDataSource dataProtectionDataSource) {
    return instance.provideDataProtectionManager(dataProtectionDataSource);
  }

  @Override
  public DataProtectionManager get() {
    // The factory keeps no result, so any reuse of the manager depends on the provider and on the
    // module method.
    return provideDataProtectionManager(module, dataProtectionDataSourceProvider.get());
  }
}

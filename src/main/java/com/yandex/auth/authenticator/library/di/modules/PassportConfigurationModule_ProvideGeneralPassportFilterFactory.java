/*
 * Supplies the general PassportFilter: each get() reads a KPassportEnvironment from the provider
 * given as the regular environment and passes it to PassportConfigurationModule.INSTANCE. It
 * shares its input and result type with the pictures-supported filter factory; only the module
 * method it calls differs.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.passport.api.KPassportEnvironment;
import com.yandex.passport.api.PassportFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportConfigurationModule_ProvideGeneralPassportFilterFactory
    implements Factory<PassportFilter> {
  private final Provider<KPassportEnvironment> regularEnvironmentProvider;

  public PassportConfigurationModule_ProvideGeneralPassportFilterFactory(
      Provider<KPassportEnvironment> regularEnvironmentProvider) {
    this.regularEnvironmentProvider = regularEnvironmentProvider;
  }

  @Override
  public PassportFilter get() {
    // No caching: every get() makes a new call to the module.
    return provideGeneralPassportFilter(regularEnvironmentProvider.get());
  }

  public static PassportConfigurationModule_ProvideGeneralPassportFilterFactory create(
      Provider<KPassportEnvironment> regularEnvironmentProvider) {
    return new PassportConfigurationModule_ProvideGeneralPassportFilterFactory(
        regularEnvironmentProvider);
  }

  /**
   * Proxies {@link PassportConfigurationModule#provideGeneralPassportFilter(KPassportEnvironment)}.
   */
  public static PassportFilter provideGeneralPassportFilter(
      KPassportEnvironment regularEnvironment) {
    return PassportConfigurationModule.INSTANCE.provideGeneralPassportFilter(regularEnvironment);
  }
}

/*
 * Supplies a second PassportFilter, from providePicturesSupportedPassportFilter, using the same
 * regular KPassportEnvironment input as the general filter factory; each get() reads the
 * environment anew and delegates to PassportConfigurationModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.passport.api.KPassportEnvironment;
import com.yandex.passport.api.PassportFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportConfigurationModule_ProvidePicturesSupportedPassportFilterFactory
    implements Factory<PassportFilter> {
  /**
   * The only input, read at get() time, so the next call sees whatever the environment provider
   * then returns.
   */
  private final Provider<KPassportEnvironment> regularEnvironmentProvider;

  public PassportConfigurationModule_ProvidePicturesSupportedPassportFilterFactory(
      Provider<KPassportEnvironment> regularEnvironmentProvider) {
    this.regularEnvironmentProvider = regularEnvironmentProvider;
  }

  @Override
  public PassportFilter get() {
    return providePicturesSupportedPassportFilter(regularEnvironmentProvider.get());
  }

  public static PassportConfigurationModule_ProvidePicturesSupportedPassportFilterFactory create(
      Provider<KPassportEnvironment> regularEnvironmentProvider) {
    return new PassportConfigurationModule_ProvidePicturesSupportedPassportFilterFactory(
        regularEnvironmentProvider);
  }

  /**
   * Proxies {@link PassportConfigurationModule#providePicturesSupportedPassportFilter(KPassportEnvironment)}.
   */
  public static PassportFilter providePicturesSupportedPassportFilter(
      KPassportEnvironment regularEnvironment) {
    // Returned without checkNotNullFromProvides, so the result reaches the caller exactly as the
    // module gives it.
    return PassportConfigurationModule.INSTANCE.providePicturesSupportedPassportFilter(
        regularEnvironment);
  }
}

/*
 * Builds PassportAccountLoginHandler objects for Dagger from an environment and two PassportFilter
 * values. The two filters share a type, so only their argument position tells them apart: the
 * second constructor argument is the general filter and the third is the filter for pictures. get
 * resolves all three providers on each call and passes them through newInstance to the
 * constructor.
 */
package com.yandex.auth.authenticator.library.passport;

import com.yandex.passport.api.KPassportEnvironment;
import com.yandex.passport.api.PassportFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportAccountLoginHandler_Factory implements Factory<PassportAccountLoginHandler> {
  private final Provider<KPassportEnvironment> environmentProvider;

  private final Provider<PassportFilter> generalPassportFilterProvider;

  /**
   * This has the same type as generalPassportFilterProvider, so swapping the two in create or the
   * constructor still compiles but feeds each filter into the other's slot.
   */
  private final Provider<PassportFilter> passportFilterForPicturesProvider;

  public PassportAccountLoginHandler_Factory(
      Provider<KPassportEnvironment> environmentProvider,
      Provider<PassportFilter> generalPassportFilterProvider,
      Provider<PassportFilter> passportFilterForPicturesProvider) {
    this.environmentProvider = environmentProvider;
    this.generalPassportFilterProvider = generalPassportFilterProvider;
    this.passportFilterForPicturesProvider = passportFilterForPicturesProvider;
  }

  public static PassportAccountLoginHandler_Factory create(
      Provider<KPassportEnvironment> environmentProvider,
      Provider<PassportFilter> generalPassportFilterProvider,
      Provider<PassportFilter> passportFilterForPicturesProvider) {
    return new PassportAccountLoginHandler_Factory(environmentProvider, generalPassportFilterProvider, passportFilterForPicturesProvider);
  }

  public static PassportAccountLoginHandler newInstance(KPassportEnvironment environment,
      PassportFilter generalPassportFilter, PassportFilter passportFilterForPictures) {
    return new PassportAccountLoginHandler(environment, generalPassportFilter, passportFilterForPictures);
  }

  @Override
  public PassportAccountLoginHandler get() {
    return newInstance(environmentProvider.get(), generalPassportFilterProvider.get(), passportFilterForPicturesProvider.get());
  }
}

/*
 * Derives a KPassportLimitedApi from a KPassportApi: get() first resolves the full API through its
 * provider, so building the limited API also triggers whatever the KPassportApi binding does, then
 * hands it to PassportModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.api.KPassportApi;
import com.yandex.passport.api.limited.KPassportLimitedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportModule_ProvidePassportLimitedApiFactory
    implements Factory<KPassportLimitedApi> {
  /**
   * The only source of the full API, so it is always resolved before the module call that builds
   * the limited API.
   */
  private final Provider<KPassportApi> passportApiProvider;

  public PassportModule_ProvidePassportLimitedApiFactory(
      Provider<KPassportApi> passportApiProvider) {
    this.passportApiProvider = passportApiProvider;
  }

  @Override
  public KPassportLimitedApi get() {
    return providePassportLimitedApi(passportApiProvider.get());
  }

  public static PassportModule_ProvidePassportLimitedApiFactory create(Provider<KPassportApi> passportApiProvider) {
    return new PassportModule_ProvidePassportLimitedApiFactory(passportApiProvider);
  }

  /** Proxies {@link PassportModule#providePassportLimitedApi(KPassportApi)}. */
  public static KPassportLimitedApi providePassportLimitedApi(KPassportApi api) {
    KPassportLimitedApi limitedApi = PassportModule.INSTANCE.providePassportLimitedApi(api);
    // The result passes through UtilsKt.checkNotNullFromProvides before it is returned.
    UtilsKt.checkNotNullFromProvides(limitedApi);
    return limitedApi;
  }
}

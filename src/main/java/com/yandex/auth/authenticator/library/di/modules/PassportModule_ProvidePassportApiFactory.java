/*
 * Supplies KPassportApi from a Context: get() resolves the Context and passes it to
 * PassportModule.INSTANCE, and the resulting API type is the input of the limited-API factory.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.passport.api.KPassportApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportModule_ProvidePassportApiFactory implements Factory<KPassportApi> {
  private final Provider<Context> contextProvider;

  public PassportModule_ProvidePassportApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KPassportApi get() {
    return providePassportApi(contextProvider.get());
  }

  public static PassportModule_ProvidePassportApiFactory create(Provider<Context> contextProvider) {
    return new PassportModule_ProvidePassportApiFactory(contextProvider);
  }

  /** Proxies {@link PassportModule#providePassportApi(Context)}. */
  public static KPassportApi providePassportApi(Context context) {
    // No null check on this path, unlike the limited-API factory that consumes this type.
    return PassportModule.INSTANCE.providePassportApi(context);
  }
}

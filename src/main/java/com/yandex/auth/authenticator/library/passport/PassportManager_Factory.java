/*
 * Builds PassportManager objects for Dagger from an accounts provider, an
 * IPassportAccountLoginHandler, a track payload provider and an environment. create stores the
 * four providers, and get resolves them and passes the values to newInstance, which calls the
 * constructor. Each get call yields a new PassportManager.
 */
package com.yandex.auth.authenticator.library.passport;

import com.yandex.passport.api.KPassportEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportManager_Factory implements Factory<PassportManager> {
  private final Provider<PassportAccountsProvider> passportAccountsProvider;

  /**
   * The type is the interface, so whichever implementation the graph supplies for
   * IPassportAccountLoginHandler is the one used here.
   */
  private final Provider<IPassportAccountLoginHandler> passportAccountLoginHandlerProvider;

  /**
   * Unlike the others, this field's name lacks the Provider suffix, but it still holds a Provider
   * that is resolved only inside get.
   */
  private final Provider<PassportTrackPayloadProvider> passportTrackPayloadProvider;

  private final Provider<KPassportEnvironment> environmentProvider;

  public PassportManager_Factory(Provider<PassportAccountsProvider> passportAccountsProvider,
      Provider<IPassportAccountLoginHandler> passportAccountLoginHandlerProvider,
      Provider<PassportTrackPayloadProvider> passportTrackPayloadProvider,
      Provider<KPassportEnvironment> environmentProvider) {
    this.passportAccountsProvider = passportAccountsProvider;
    this.passportAccountLoginHandlerProvider = passportAccountLoginHandlerProvider;
    this.passportTrackPayloadProvider = passportTrackPayloadProvider;
    this.environmentProvider = environmentProvider;
  }

  public static PassportManager_Factory create(
      Provider<PassportAccountsProvider> passportAccountsProvider,
      Provider<IPassportAccountLoginHandler> passportAccountLoginHandlerProvider,
      Provider<PassportTrackPayloadProvider> passportTrackPayloadProvider,
      Provider<KPassportEnvironment> environmentProvider) {
    return new PassportManager_Factory(passportAccountsProvider, passportAccountLoginHandlerProvider, passportTrackPayloadProvider, environmentProvider);
  }

  public static PassportManager newInstance(PassportAccountsProvider passportAccountsProvider,
      IPassportAccountLoginHandler passportAccountLoginHandler,
      PassportTrackPayloadProvider passportTrackPayloadProvider,
      KPassportEnvironment environment) {
    return new PassportManager(passportAccountsProvider, passportAccountLoginHandler, passportTrackPayloadProvider, environment);
  }

  @Override
  public PassportManager get() {
    return newInstance(passportAccountsProvider.get(), passportAccountLoginHandlerProvider.get(), passportTrackPayloadProvider.get(), environmentProvider.get());
  }
}

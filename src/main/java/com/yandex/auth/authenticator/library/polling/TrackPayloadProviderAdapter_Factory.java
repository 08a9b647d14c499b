/*
 * Builds TrackPayloadProviderAdapter objects for Dagger by pairing a PassportTrackPayloadProvider
 * with a Passport environment. get resolves both providers on every call and passes them through
 * newInstance to the constructor, returning a new adapter each time.
 */
package com.yandex.auth.authenticator.library.polling;

import com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider;
import com.yandex.passport.api.KPassportEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPayloadProviderAdapter_Factory implements Factory<TrackPayloadProviderAdapter> {
  /**
   * Despite its name, this field holds the Provider wrapper, and the PassportTrackPayloadProvider
   * itself is obtained only when get runs.
   */
  private final Provider<PassportTrackPayloadProvider> passportTrackPayloadProvider;

  private final Provider<KPassportEnvironment> environmentProvider;

  public TrackPayloadProviderAdapter_Factory(
      Provider<PassportTrackPayloadProvider> passportTrackPayloadProvider,
      Provider<KPassportEnvironment> environmentProvider) {
    this.passportTrackPayloadProvider = passportTrackPayloadProvider;
    this.environmentProvider = environmentProvider;
  }

  public static TrackPayloadProviderAdapter_Factory create(
      Provider<PassportTrackPayloadProvider> passportTrackPayloadProvider,
      Provider<KPassportEnvironment> environmentProvider) {
    return new TrackPayloadProviderAdapter_Factory(passportTrackPayloadProvider, environmentProvider);
  }

  /**
   * This static entry builds an adapter from ready values and bypasses the providers entirely, for
   * code that already holds both objects.
   */
  public static TrackPayloadProviderAdapter newInstance(
      PassportTrackPayloadProvider passportTrackPayloadProvider, KPassportEnvironment environment) {
    return new TrackPayloadProviderAdapter(passportTrackPayloadProvider, environment);
  }

  @Override
  public TrackPayloadProviderAdapter get() {
    return newInstance(passportTrackPayloadProvider.get(), environmentProvider.get());
  }
}

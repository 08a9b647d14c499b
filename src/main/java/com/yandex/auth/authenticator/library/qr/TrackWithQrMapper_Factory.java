/*
 * Creates TrackWithQrMapper objects from a FlagRepository. get() reads the repository provider
 * once per call and passes it through newInstance to the constructor. TrackWithQrMapper is in turn
 * required by both QrResolver_Factory and ProcessPassportAuthQr_Factory.
 */
package com.yandex.auth.authenticator.library.qr;

import com.yandex.auth.authenticator.experiments.FlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackWithQrMapper_Factory implements Factory<TrackWithQrMapper> {
  private final Provider<FlagRepository> flagRepositoryProvider;

  public TrackWithQrMapper_Factory(Provider<FlagRepository> flagRepositoryProvider) {
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public TrackWithQrMapper get() {
    return newInstance(flagRepositoryProvider.get());
  }

  public static TrackWithQrMapper_Factory create(
      Provider<FlagRepository> flagRepositoryProvider) {
    return new TrackWithQrMapper_Factory(flagRepositoryProvider);
  }

  public static TrackWithQrMapper newInstance(FlagRepository flagRepository) {
    return new TrackWithQrMapper(flagRepository);
  }
}

/*
 * Creates QrResolver objects that depend only on a TrackWithQrMapper. get() resolves the mapper
 * provider and passes it to newInstance, which calls the QrResolver constructor, and create wraps
 * the constructor.
 */
package com.yandex.auth.authenticator.library.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrResolver_Factory implements Factory<QrResolver> {
  private final Provider<TrackWithQrMapper> trackWithQrMapperProvider;

  public QrResolver_Factory(Provider<TrackWithQrMapper> trackWithQrMapperProvider) {
    this.trackWithQrMapperProvider = trackWithQrMapperProvider;
  }

  @Override
  public QrResolver get() {
    // Each call yields a new QrResolver.
    return newInstance(trackWithQrMapperProvider.get());
  }

  public static QrResolver_Factory create(
      Provider<TrackWithQrMapper> trackWithQrMapperProvider) {
    return new QrResolver_Factory(trackWithQrMapperProvider);
  }

  public static QrResolver newInstance(TrackWithQrMapper trackWithQrMapper) {
    return new QrResolver(trackWithQrMapper);
  }
}

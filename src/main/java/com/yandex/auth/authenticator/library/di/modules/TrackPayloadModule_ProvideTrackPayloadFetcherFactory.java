/*
 * Supplies an ITrackPayloadFetcher to the dependency graph. It pulls a NetworkService, a
 * TrackPayloadProvider and an EventLogger from their providers and hands them to
 * TrackPayloadModule.INSTANCE, which builds the fetcher. The instance method get() and the static
 * provideTrackPayloadFetcher share that one path, so graph code and direct callers build the
 * fetcher the same way.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.metrics.EventLogger;
import com.yandex.auth.authenticator.network.NetworkService;
import com.yandex.auth.authenticator.polling.ITrackPayloadFetcher;
import com.yandex.auth.authenticator.polling.TrackPayloadProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPayloadModule_ProvideTrackPayloadFetcherFactory implements Factory<ITrackPayloadFetcher> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<TrackPayloadProvider> trackPayloadProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public TrackPayloadModule_ProvideTrackPayloadFetcherFactory(
      Provider<NetworkService> networkServiceProvider,
      Provider<TrackPayloadProvider> trackPayloadProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.trackPayloadProvider = trackPayloadProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ITrackPayloadFetcher get() {
    // Resolves all three providers again on every call, left to right in argument order. Whether
    // two calls share the same dependencies depends on how those providers are scoped.
    return provideTrackPayloadFetcher(networkServiceProvider.get(), trackPayloadProvider.get(), eventLoggerProvider.get());
  }

  public static TrackPayloadModule_ProvideTrackPayloadFetcherFactory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<TrackPayloadProvider> trackPayloadProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new TrackPayloadModule_ProvideTrackPayloadFetcherFactory(networkServiceProvider, trackPayloadProvider, eventLoggerProvider);
  }

  public static ITrackPayloadFetcher provideTrackPayloadFetcher(
      NetworkService networkService, TrackPayloadProvider trackPayloadProvider,
      EventLogger eventLogger) {
    // Any exception thrown by the module's method passes straight to the caller, since nothing
    // here catches it.
    return TrackPayloadModule.INSTANCE.provideTrackPayloadFetcher(networkService, trackPayloadProvider, eventLogger);
  }
}

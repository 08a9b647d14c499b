/*
 * Reads whether polling is enabled from YandexKeyConfig through TrackPayloadModule.INSTANCE and
 * exposes the result as a Boolean binding.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPayloadModule_ProvidePollingEnabledFactory implements Factory<Boolean> {
  private final Provider<YandexKeyConfig> configProvider;

  public TrackPayloadModule_ProvidePollingEnabledFactory(Provider<YandexKeyConfig> configProvider) {
    this.configProvider = configProvider;
  }

  public static TrackPayloadModule_ProvidePollingEnabledFactory create(
      Provider<YandexKeyConfig> configProvider) {
    return new TrackPayloadModule_ProvidePollingEnabledFactory(configProvider);
  }

  public static boolean providePollingEnabled(YandexKeyConfig config) {
    return TrackPayloadModule.INSTANCE.providePollingEnabled(config);
  }

  @Override
  public Boolean get() {
    // The static method returns a primitive boolean, which autoboxing turns into Boolean.TRUE or
    // Boolean.FALSE to satisfy Factory<Boolean>; the config is read again on each call.
    return providePollingEnabled(configProvider.get());
  }
}

/*
 * Provides the rating manager, which the module builds from stored rating details, remote app
 * settings, a clock and the app configuration. This class only gathers those four inputs from
 * their providers and forwards them to AppRatingsModule.INSTANCE. It keeps no state of its own.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.app_ratings.RatingManager;
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;
import com.yandex.auth.authenticator.settings.AppRatingsDetailsContainer;
import com.yandex.auth.authenticator.settings.RemoteAppSettingsContainer;
import com.yandex.auth.authenticator.timer.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRatingsModule_ProvideRatingsManagerFactory implements Factory<RatingManager> {
  private final Provider<AppRatingsDetailsContainer> appRatingsDetailsContainerProvider;

  private final Provider<RemoteAppSettingsContainer> remoteAppSettingsContainerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<YandexKeyConfig> configProvider;

  public AppRatingsModule_ProvideRatingsManagerFactory(
      Provider<AppRatingsDetailsContainer> appRatingsDetailsContainerProvider,
      Provider<RemoteAppSettingsContainer> remoteAppSettingsContainerProvider,
      Provider<IClock> clockProvider, Provider<YandexKeyConfig> configProvider) {
    this.appRatingsDetailsContainerProvider = appRatingsDetailsContainerProvider;
    this.remoteAppSettingsContainerProvider = remoteAppSettingsContainerProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RatingManager get() {
    // Resolves the details container, remote settings, clock and config in that order on every
    // call. The clock arrives as an IClock dependency, so the manager's notion of time is whatever
    // that provider supplies.
    return provideRatingsManager(appRatingsDetailsContainerProvider.get(), remoteAppSettingsContainerProvider.get(), clockProvider.get(), configProvider.get());
  }

  public static AppRatingsModule_ProvideRatingsManagerFactory create(
      Provider<AppRatingsDetailsContainer> appRatingsDetailsContainerProvider,
      Provider<RemoteAppSettingsContainer> remoteAppSettingsContainerProvider,
      Provider<IClock> clockProvider, Provider<YandexKeyConfig> configProvider) {
    return new AppRatingsModule_ProvideRatingsManagerFactory(appRatingsDetailsContainerProvider, remoteAppSettingsContainerProvider, clockProvider, configProvider);
  }

  public static RatingManager provideRatingsManager(
      AppRatingsDetailsContainer appRatingsDetailsContainer,
      RemoteAppSettingsContainer remoteAppSettingsContainer, IClock clock,
      YandexKeyConfig config) {
    // Any exception from the module method propagates unchanged to the caller of get().
    return AppRatingsModule.INSTANCE.provideRatingsManager(appRatingsDetailsContainer, remoteAppSettingsContainer, clock, config);
  }
}

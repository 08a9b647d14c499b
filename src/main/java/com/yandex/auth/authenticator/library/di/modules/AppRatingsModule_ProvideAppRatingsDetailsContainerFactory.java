/*
 * Derives the app-ratings details container from the settings interface by forwarding to
 * AppRatingsModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.settings.AppRatingsDetailsContainer;
import com.yandex.auth.authenticator.settings.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRatingsModule_ProvideAppRatingsDetailsContainerFactory implements Factory<AppRatingsDetailsContainer> {
  private final Provider<ISettings> settingsProvider;

  public AppRatingsModule_ProvideAppRatingsDetailsContainerFactory(
      Provider<ISettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AppRatingsDetailsContainer get() {
    // Settings are fetched from the provider on each get() and handed to the module. The factory
    // adds no checks of its own.
    return provideAppRatingsDetailsContainer(settingsProvider.get());
  }

  public static AppRatingsModule_ProvideAppRatingsDetailsContainerFactory create(
      Provider<ISettings> settingsProvider) {
    // Wraps the provider without calling it, so settings need not exist yet when the graph is
    // wired.
    return new AppRatingsModule_ProvideAppRatingsDetailsContainerFactory(settingsProvider);
  }

  public static AppRatingsDetailsContainer provideAppRatingsDetailsContainer(
      ISettings settings) {
    return AppRatingsModule.INSTANCE.provideAppRatingsDetailsContainer(settings);
  }
}

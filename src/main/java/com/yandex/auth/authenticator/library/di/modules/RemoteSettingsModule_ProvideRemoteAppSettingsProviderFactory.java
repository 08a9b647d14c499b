/*
 * Supplies the IRemoteAppSettingsProvider by combining a NetworkService, a
 * RemoteAppSettingsContainer and an IPlatform. get() resolves the three providers and forwards
 * them to RemoteSettingsModule.INSTANCE, which builds the provider. The container input has the
 * type produced by the container factory in this package, which returns the ISettings object
 * itself.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.network.NetworkService;
import com.yandex.auth.authenticator.platform.IPlatform;
import com.yandex.auth.authenticator.settings.IRemoteAppSettingsProvider;
import com.yandex.auth.authenticator.settings.RemoteAppSettingsContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteSettingsModule_ProvideRemoteAppSettingsProviderFactory implements Factory<IRemoteAppSettingsProvider> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<RemoteAppSettingsContainer> settingsContainerProvider;

  private final Provider<IPlatform> platformProvider;

  public RemoteSettingsModule_ProvideRemoteAppSettingsProviderFactory(
      Provider<NetworkService> networkServiceProvider,
      Provider<RemoteAppSettingsContainer> settingsContainerProvider,
      Provider<IPlatform> platformProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.settingsContainerProvider = settingsContainerProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public IRemoteAppSettingsProvider get() {
    // Resolution happens on each call in network, container, platform order, and nothing is kept
    // between calls.
    return provideRemoteAppSettingsProvider(networkServiceProvider.get(), settingsContainerProvider.get(), platformProvider.get());
  }

  public static RemoteSettingsModule_ProvideRemoteAppSettingsProviderFactory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<RemoteAppSettingsContainer> settingsContainerProvider,
      Provider<IPlatform> platformProvider) {
    return new RemoteSettingsModule_ProvideRemoteAppSettingsProviderFactory(networkServiceProvider, settingsContainerProvider, platformProvider);
  }

  /**
   * Keeps no state. For callers that already hold all three dependencies.
   */
  public static IRemoteAppSettingsProvider provideRemoteAppSettingsProvider(
      NetworkService networkService, RemoteAppSettingsContainer settingsContainer,
      IPlatform platform) {
    return RemoteSettingsModule.INSTANCE.provideRemoteAppSettingsProvider(networkService, settingsContainer, platform);
  }
}

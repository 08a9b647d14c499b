/*
 * Builds the DefaultNetworkClient from four collaborators: get() resolves the host, UUID, device
 * ID and package name providers and forwards the values to NetworkModule.INSTANCE. The host
 * provider is itself an injected IHostProvider, the same type the host-provider factory supplies.
 * No instance is cached here; each get() resolves all four providers again.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.models.DeviceIdProvider;
import com.yandex.auth.authenticator.models.PackageNameProvider;
import com.yandex.auth.authenticator.models.UuidProvider;
import com.yandex.auth.authenticator.network.DefaultNetworkClient;
import com.yandex.auth.authenticator.network.IHostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkClientFactory implements Factory<DefaultNetworkClient> {
  private final Provider<IHostProvider> hostProvider;

  private final Provider<UuidProvider> uuidProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<PackageNameProvider> packageNameProvider;

  public NetworkModule_ProvideNetworkClientFactory(
      Provider<IHostProvider> hostProvider,
      Provider<UuidProvider> uuidProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PackageNameProvider> packageNameProvider) {
    this.hostProvider = hostProvider;
    this.uuidProvider = uuidProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public DefaultNetworkClient get() {
    // Java evaluates these arguments left to right, so the host provider is resolved first and the
    // package name provider last; if one provider throws, the later ones are never read.
    return provideNetworkClient(
        hostProvider.get(),
        uuidProvider.get(),
        deviceIdProvider.get(),
        packageNameProvider.get());
  }

  public static NetworkModule_ProvideNetworkClientFactory create(
      Provider<IHostProvider> hostProvider,
      Provider<UuidProvider> uuidProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PackageNameProvider> packageNameProvider) {
    return new NetworkModule_ProvideNetworkClientFactory(
        hostProvider, uuidProvider, deviceIdProvider, packageNameProvider);
  }

  /** Proxies {@link NetworkModule#provideNetworkClient(IHostProvider, UuidProvider, DeviceIdProvider, PackageNameProvider)}. */
  public static DefaultNetworkClient provideNetworkClient(
      IHostProvider hostProvider,
      UuidProvider uuidProvider,
      DeviceIdProvider deviceIdProvider,
      PackageNameProvider packageNameProvider) {
    // Forwards the four values as given; this path has no checkNotNullFromProvides step, unlike
    // several sibling factories.
    return NetworkModule.INSTANCE.provideNetworkClient(
        hostProvider, uuidProvider, deviceIdProvider, packageNameProvider);
  }
}

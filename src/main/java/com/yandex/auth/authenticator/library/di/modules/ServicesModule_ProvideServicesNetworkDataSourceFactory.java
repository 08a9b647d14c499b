/*
 * Supplies the network-backed services data source from a NetworkService and an
 * IDeviceDensityProvider, both obtained through providers and forwarded to
 * ServicesModule.INSTANCE. The static provideServicesNetworkDataSource is the one method here that
 * reaches the module, and get() feeds it freshly resolved inputs.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.IServicesNetworkDataSource;
import com.yandex.auth.authenticator.network.NetworkService;
import com.yandex.auth.authenticator.ui.IDeviceDensityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesModule_ProvideServicesNetworkDataSourceFactory implements Factory<IServicesNetworkDataSource> {
  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Despite the missing Provider suffix in its name, this is a Provider<IDeviceDensityProvider>;
   * its get() yields the density provider object that the module receives.
   */
  private final Provider<IDeviceDensityProvider> deviceDensityProvider;

  public ServicesModule_ProvideServicesNetworkDataSourceFactory(
      Provider<NetworkService> networkServiceProvider,
      Provider<IDeviceDensityProvider> deviceDensityProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.deviceDensityProvider = deviceDensityProvider;
  }

  public static ServicesModule_ProvideServicesNetworkDataSourceFactory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<IDeviceDensityProvider> deviceDensityProvider) {
    return new ServicesModule_ProvideServicesNetworkDataSourceFactory(networkServiceProvider, deviceDensityProvider);
  }

  public static IServicesNetworkDataSource provideServicesNetworkDataSource(
      NetworkService networkService, IDeviceDensityProvider deviceDensityProvider) {
    return ServicesModule.INSTANCE.provideServicesNetworkDataSource(networkService, deviceDensityProvider);
  }

  @Override
  public IServicesNetworkDataSource get() {
    return provideServicesNetworkDataSource(networkServiceProvider.get(), deviceDensityProvider.get());
  }
}

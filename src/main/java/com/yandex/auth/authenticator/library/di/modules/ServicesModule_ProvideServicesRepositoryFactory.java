/*
 * Builds the services repository by combining a file-system data source and a network data source,
 * each of which has a matching factory in this package. get() resolves both providers and passes
 * them, file-system first, to ServicesModule.INSTANCE through the static
 * provideServicesRepository. If those providers are the factories in this package, resolving the
 * file-system side also resolves a path, a file manager and a serializer, and the network side
 * resolves a NetworkService and a density provider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.IServicesFileSystemDataSource;
import com.yandex.auth.authenticator.data_source.IServicesNetworkDataSource;
import com.yandex.auth.authenticator.repository.IServicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesModule_ProvideServicesRepositoryFactory implements Factory<IServicesRepository> {
  private final Provider<IServicesFileSystemDataSource> servicesFileSystemDataSourceProvider;

  private final Provider<IServicesNetworkDataSource> servicesNetworkDataSourceProvider;

  public ServicesModule_ProvideServicesRepositoryFactory(
      Provider<IServicesFileSystemDataSource> servicesFileSystemDataSourceProvider,
      Provider<IServicesNetworkDataSource> servicesNetworkDataSourceProvider) {
    this.servicesFileSystemDataSourceProvider = servicesFileSystemDataSourceProvider;
    this.servicesNetworkDataSourceProvider = servicesNetworkDataSourceProvider;
  }

  public static ServicesModule_ProvideServicesRepositoryFactory create(
      Provider<IServicesFileSystemDataSource> servicesFileSystemDataSourceProvider,
      Provider<IServicesNetworkDataSource> servicesNetworkDataSourceProvider) {
    return new ServicesModule_ProvideServicesRepositoryFactory(servicesFileSystemDataSourceProvider, servicesNetworkDataSourceProvider);
  }

  public static IServicesRepository provideServicesRepository(
      IServicesFileSystemDataSource servicesFileSystemDataSource,
      IServicesNetworkDataSource servicesNetworkDataSource) {
    return ServicesModule.INSTANCE.provideServicesRepository(servicesFileSystemDataSource, servicesNetworkDataSource);
  }

  @Override
  public IServicesRepository get() {
    // The arguments must follow the parameter order; because the two are different interfaces,
    // swapping them would not compile.
    return provideServicesRepository(servicesFileSystemDataSourceProvider.get(), servicesNetworkDataSourceProvider.get());
  }
}

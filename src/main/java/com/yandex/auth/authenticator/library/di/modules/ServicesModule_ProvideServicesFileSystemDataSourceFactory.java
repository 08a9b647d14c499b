/*
 * Assembles the services file-system data source from three inputs, each supplied by its own
 * provider: the services Path, an IFileManager and a ServicesSerializer. get() resolves them and
 * forwards them to ServicesModule.INSTANCE through the static provideServicesFileSystemDataSource.
 * These types match those produced by ServicesModule_ProvideServicesPathFactory,
 * StorageModule_ProvideFileManagerFactory and ServicesModule_ProvidesServicesSerializerFactory.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.IServicesFileSystemDataSource;
import com.yandex.auth.authenticator.file_system.IFileManager;
import com.yandex.auth.authenticator.file_system.Path;
import com.yandex.auth.authenticator.serializing.ServicesSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesModule_ProvideServicesFileSystemDataSourceFactory implements Factory<IServicesFileSystemDataSource> {
  private final Provider<Path> servicesPathProvider;

  private final Provider<IFileManager> fileManagerProvider;

  private final Provider<ServicesSerializer> serializerProvider;

  public ServicesModule_ProvideServicesFileSystemDataSourceFactory(
      Provider<Path> servicesPathProvider, Provider<IFileManager> fileManagerProvider,
      Provider<ServicesSerializer> serializerProvider) {
    this.servicesPathProvider = servicesPathProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.serializerProvider = serializerProvider;
  }

  public static ServicesModule_ProvideServicesFileSystemDataSourceFactory create(
      Provider<Path> servicesPathProvider, Provider<IFileManager> fileManagerProvider,
      Provider<ServicesSerializer> serializerProvider) {
    return new ServicesModule_ProvideServicesFileSystemDataSourceFactory(servicesPathProvider, fileManagerProvider, serializerProvider);
  }

  public static IServicesFileSystemDataSource provideServicesFileSystemDataSource(Path path,
      IFileManager fileManager, ServicesSerializer serializer) {
    return ServicesModule.INSTANCE.provideServicesFileSystemDataSource(path, fileManager, serializer);
  }

  @Override
  public IServicesFileSystemDataSource get() {
    // Java evaluates the three get() calls left to right, so the path is resolved before the file
    // manager and the serializer; this order matters only if those providers have side effects.
    return provideServicesFileSystemDataSource(servicesPathProvider.get(), fileManagerProvider.get(), serializerProvider.get());
  }
}

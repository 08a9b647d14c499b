/*
 * Supplies the data source for authorization requests, built from a file path, a file manager and
 * a request serializer. It mirrors the accounts data source binding but has no metrics reporter.
 * All three inputs are passed unchanged to AuthorizationRequestsModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.IAuthorizationRequestsDataSource;
import com.yandex.auth.authenticator.file_system.IFileManager;
import com.yandex.auth.authenticator.file_system.Path;
import com.yandex.auth.authenticator.serializing.AuthorizationRequestsSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationRequestsModule_ProvideAuthorizationRequestsDataSourceFactory implements Factory<IAuthorizationRequestsDataSource> {
  private final Provider<Path> filePathProvider;

  private final Provider<IFileManager> fileManagerProvider;

  private final Provider<AuthorizationRequestsSerializer> serializerProvider;

  public AuthorizationRequestsModule_ProvideAuthorizationRequestsDataSourceFactory(
      Provider<Path> filePathProvider, Provider<IFileManager> fileManagerProvider,
      Provider<AuthorizationRequestsSerializer> serializerProvider) {
    this.filePathProvider = filePathProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public IAuthorizationRequestsDataSource get() {
    // Resolves path, file manager and serializer on each get(). Two calls therefore ask the module
    // twice and share objects only where the providers cache them.
    return provideAuthorizationRequestsDataSource(filePathProvider.get(), fileManagerProvider.get(), serializerProvider.get());
  }

  public static AuthorizationRequestsModule_ProvideAuthorizationRequestsDataSourceFactory create(
      Provider<Path> filePathProvider, Provider<IFileManager> fileManagerProvider,
      Provider<AuthorizationRequestsSerializer> serializerProvider) {
    // Providers are stored, not invoked, so construction has no side effects.
    return new AuthorizationRequestsModule_ProvideAuthorizationRequestsDataSourceFactory(filePathProvider, fileManagerProvider, serializerProvider);
  }

  public static IAuthorizationRequestsDataSource provideAuthorizationRequestsDataSource(
      Path filePath, IFileManager fileManager, AuthorizationRequestsSerializer serializer) {
    return AuthorizationRequestsModule.INSTANCE.provideAuthorizationRequestsDataSource(filePath, fileManager, serializer);
  }
}

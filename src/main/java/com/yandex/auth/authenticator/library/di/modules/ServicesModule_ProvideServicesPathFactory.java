/*
 * Supplies the Path used for services storage, computed by ServicesModule.INSTANCE from the
 * Context returned by contextProvider. This Path type is the first input of
 * ServicesModule_ProvideServicesFileSystemDataSourceFactory. No path value is held here, so each
 * get() recomputes it through the module.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.file_system.Path;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesModule_ProvideServicesPathFactory implements Factory<Path> {
  private final Provider<Context> contextProvider;

  public ServicesModule_ProvideServicesPathFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ServicesModule_ProvideServicesPathFactory create(
      Provider<Context> contextProvider) {
    return new ServicesModule_ProvideServicesPathFactory(contextProvider);
  }

  public static Path provideServicesPath(Context context) {
    return ServicesModule.INSTANCE.provideServicesPath(context);
  }

  @Override
  public Path get() {
    return provideServicesPath(contextProvider.get());
  }
}

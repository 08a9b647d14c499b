/*
 * Builds the services Path from an Android Context by passing the Context to
 * AuthorizationRequestsModule.INSTANCE.provideServicesPath.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.file_system.Path;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationRequestsModule_ProvideServicesPathFactory implements Factory<Path> {
  private final Provider<Context> contextProvider;

  public AuthorizationRequestsModule_ProvideServicesPathFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthorizationRequestsModule_ProvideServicesPathFactory create(
      Provider<Context> contextProvider) {
    return new AuthorizationRequestsModule_ProvideServicesPathFactory(contextProvider);
  }

  /**
   * This static entry point lets a caller that already holds a Context get the Path without a
   * factory object.
   */
  public static Path provideServicesPath(Context context) {
    return AuthorizationRequestsModule.INSTANCE.provideServicesPath(context);
  }

  @Override
  public Path get() {
    // Asks contextProvider for a Context on each call and does not cache the Path, so each get
    // repeats the module call.
    return provideServicesPath(contextProvider.get());
  }
}

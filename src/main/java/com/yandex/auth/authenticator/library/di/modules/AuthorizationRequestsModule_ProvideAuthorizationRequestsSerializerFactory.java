/*
 * Supplies the AuthorizationRequestsSerializer by forwarding to
 * AuthorizationRequestsModule.INSTANCE. It takes no dependencies, so one shared factory object
 * serves every request.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.serializing.AuthorizationRequestsSerializer;

import dagger.internal.Factory;

public final class AuthorizationRequestsModule_ProvideAuthorizationRequestsSerializerFactory implements Factory<AuthorizationRequestsSerializer> {
  @Override
  public AuthorizationRequestsSerializer get() {
    return provideAuthorizationRequestsSerializer();
  }

  public static AuthorizationRequestsModule_ProvideAuthorizationRequestsSerializerFactory create()
      {
    // Returns the one factory held by InstanceHolder. The JVM builds it on first use of that
    // class, and class initialization is thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizationRequestsSerializer provideAuthorizationRequestsSerializer() {
    return AuthorizationRequestsModule.INSTANCE.provideAuthorizationRequestsSerializer();
  }

  public static final class InstanceHolder {
    private static final AuthorizationRequestsModule_ProvideAuthorizationRequestsSerializerFactory INSTANCE = new AuthorizationRequestsModule_ProvideAuthorizationRequestsSerializerFactory();

    private InstanceHolder() {}
  }
}

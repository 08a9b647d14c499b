/*
 * Supplies an AuthorizationRequestParser that needs no dependencies, leaving construction to
 * PushServicesModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.push.AuthorizationRequestParser;

import dagger.internal.Factory;

public final class PushServicesModule_ProvideAuthorizationRequestParserFactory implements Factory<AuthorizationRequestParser> {
  @Override
  public AuthorizationRequestParser get() {
    return provideAuthorizationRequestParser();
  }

  public static PushServicesModule_ProvideAuthorizationRequestParserFactory create() {
    // Returns the single shared factory from InstanceHolder instead of allocating a new one, since
    // the factory carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizationRequestParser provideAuthorizationRequestParser() {
    return PushServicesModule.INSTANCE.provideAuthorizationRequestParser();
  }

  /**
   * Holder-class idiom: the JVM initialises INSTANCE only when this class is first touched, which
   * is the first create() call.
   */
  public static final class InstanceHolder {
    private static final PushServicesModule_ProvideAuthorizationRequestParserFactory INSTANCE = new PushServicesModule_ProvideAuthorizationRequestParserFactory();

    private InstanceHolder() {
    }
  }
}

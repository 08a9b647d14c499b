/*
 * Supplies the CoroutineScope used by the push services. It takes no inputs and delegates to
 * PushServicesModule.INSTANCE.
 */
package com.yandex.auth.authenticator.library.di.modules;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class PushServicesModule_ProvidePushServiceScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // Each get() asks the module again, and the module method decides whether that yields a new
    // scope or a shared one.
    return providePushServiceScope();
  }

  public static PushServicesModule_ProvidePushServiceScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providePushServiceScope() {
    return PushServicesModule.INSTANCE.providePushServiceScope();
  }

  public static final class InstanceHolder {
    private static final PushServicesModule_ProvidePushServiceScopeFactory INSTANCE = new PushServicesModule_ProvidePushServiceScopeFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Supplies a kotlinx CoroutineScope from CommonModule.INSTANCE. With no inputs, one factory from
 * InstanceHolder serves all callers.
 */
package com.yandex.auth.authenticator.library.di.modules;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class CommonModule_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideMainScope();
  }

  public static CommonModule_ProvideMainScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideMainScope() {
    // Unlike the clock factory, this passes the returned scope through no not-null check before it
    // reaches callers.
    return CommonModule.INSTANCE.provideMainScope();
  }

  public static final class InstanceHolder {
    private static final CommonModule_ProvideMainScopeFactory INSTANCE = new CommonModule_ProvideMainScopeFactory();

    private InstanceHolder() {}
  }
}

/*
 * Holds two public, mutable InstanceFactory fields and has no logic of its own.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$SplashComponentImpl {
  public InstanceFactory factoryProvider;

  public InstanceFactory factoryProvider2;
}

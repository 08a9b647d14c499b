/*
 * Supplies the IPlatform object from CommonModule through Dagger's Factory interface, with get()
 * and the static providePlatform() sharing one path; create() hands out one shared instance
 * because the factory holds no state.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.platform.IPlatform;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

public final class CommonModule_ProvidePlatformFactory implements Factory<IPlatform> {
  @Override
  public IPlatform get() {
    return providePlatform();
  }

  public static CommonModule_ProvidePlatformFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IPlatform providePlatform() {
    IPlatform platform = CommonModule.INSTANCE.providePlatform();
    // Only this factory sends the module's result through UtilsKt.checkNotNullFromProvides; the
    // others here return module results as they are.
    UtilsKt.checkNotNullFromProvides(platform);
    return platform;
  }

  public static final class InstanceHolder {
    private static final CommonModule_ProvidePlatformFactory INSTANCE = new CommonModule_ProvidePlatformFactory();

    private InstanceHolder() {}
  }
}

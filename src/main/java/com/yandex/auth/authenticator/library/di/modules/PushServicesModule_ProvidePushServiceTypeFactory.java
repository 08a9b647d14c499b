/*
 * Supplies the PushServiceType that PushServicesModule.INSTANCE selects from a YandexKeyConfig.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;
import com.yandex.auth.authenticator.library.push.PushServiceType;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushServicesModule_ProvidePushServiceTypeFactory implements Factory<PushServiceType> {
  private final Provider<YandexKeyConfig> configProvider;

  public PushServicesModule_ProvidePushServiceTypeFactory(Provider<YandexKeyConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PushServiceType get() {
    // The config is read afresh on each call.
    return providePushServiceType(configProvider.get());
  }

  public static PushServicesModule_ProvidePushServiceTypeFactory create(
      Provider<YandexKeyConfig> configProvider) {
    return new PushServicesModule_ProvidePushServiceTypeFactory(configProvider);
  }

  public static PushServiceType providePushServiceType(YandexKeyConfig config) {
    // The module's result goes through UtilsKt.checkNotNullFromProvides before it is returned.
    // That happens on both the get() path and direct static calls, so callers of either path see
    // the same check.
    PushServiceType instance = PushServicesModule.INSTANCE.providePushServiceType(config);
    UtilsKt.checkNotNullFromProvides(instance);
    return instance;
  }
}

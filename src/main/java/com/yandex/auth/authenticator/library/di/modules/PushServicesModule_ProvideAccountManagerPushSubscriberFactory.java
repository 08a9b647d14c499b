/*
 * Supplies the IAccountManagerPushSubscriber binding. get() resolves a YandexKeyConfig, a
 * PassportPushSubscriber and a KPassportEnvironment, then lets PushServicesModule.INSTANCE build
 * the subscriber from them. The concrete type behind the interface is therefore decided by that
 * module method, not here. The push-subscription observer factory in this package takes this same
 * interface type as an input.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;
import com.yandex.auth.authenticator.library.passport.PassportPushSubscriber;
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber;
import com.yandex.passport.api.KPassportEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushServicesModule_ProvideAccountManagerPushSubscriberFactory implements Factory<IAccountManagerPushSubscriber> {
  private final Provider<YandexKeyConfig> configProvider;

  private final Provider<PassportPushSubscriber> passportPushSubscriberProvider;

  private final Provider<KPassportEnvironment> environmentProvider;

  public PushServicesModule_ProvideAccountManagerPushSubscriberFactory(
      Provider<YandexKeyConfig> configProvider,
      Provider<PassportPushSubscriber> passportPushSubscriberProvider,
      Provider<KPassportEnvironment> environmentProvider) {
    this.configProvider = configProvider;
    this.passportPushSubscriberProvider = passportPushSubscriberProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public IAccountManagerPushSubscriber get() {
    // All three providers are resolved on every call, even if the module method uses only some of
    // them, because they are evaluated as arguments before the delegation happens.
    return provideAccountManagerPushSubscriber(configProvider.get(), passportPushSubscriberProvider.get(), environmentProvider.get());
  }

  public static PushServicesModule_ProvideAccountManagerPushSubscriberFactory create(
      Provider<YandexKeyConfig> configProvider,
      Provider<PassportPushSubscriber> passportPushSubscriberProvider,
      Provider<KPassportEnvironment> environmentProvider) {
    return new PushServicesModule_ProvideAccountManagerPushSubscriberFactory(configProvider, passportPushSubscriberProvider, environmentProvider);
  }

  /**
   * Keeps no state. Arguments pass through unchanged in config, subscriber, environment order.
   */
  public static IAccountManagerPushSubscriber provideAccountManagerPushSubscriber(
      YandexKeyConfig config, PassportPushSubscriber passportPushSubscriber,
      KPassportEnvironment environment) {
    return PushServicesModule.INSTANCE.provideAccountManagerPushSubscriber(config, passportPushSubscriber, environment);
  }
}

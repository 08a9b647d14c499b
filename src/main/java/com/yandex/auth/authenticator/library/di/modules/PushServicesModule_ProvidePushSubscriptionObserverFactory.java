/*
 * Supplies the IPushSubscriptionsObserver, which PushServicesModule.INSTANCE builds from a
 * MainStore, an IAccountManagerPushSubscriber, a CoroutineScope and a YandexKeyConfig. create()
 * only stores the four providers. get() resolves all of them in store, subscriber, scope, config
 * order and forwards the objects. The push-handler factory in this package accepts this observer
 * type as a provider.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber;
import com.yandex.auth.authenticator.push.IPushSubscriptionsObserver;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushServicesModule_ProvidePushSubscriptionObserverFactory implements Factory<IPushSubscriptionsObserver> {
  private final Provider<MainStore> storeProvider;

  private final Provider<IAccountManagerPushSubscriber> accountManagerPushSubscriberProvider;

  /**
   * Typed only as CoroutineScope, so any scope binding satisfies it; the graph, not this class,
   * decides which one is injected.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<YandexKeyConfig> configProvider;

  public PushServicesModule_ProvidePushSubscriptionObserverFactory(
      Provider<MainStore> storeProvider,
      Provider<IAccountManagerPushSubscriber> accountManagerPushSubscriberProvider,
      Provider<CoroutineScope> scopeProvider, Provider<YandexKeyConfig> configProvider) {
    this.storeProvider = storeProvider;
    this.accountManagerPushSubscriberProvider = accountManagerPushSubscriberProvider;
    this.scopeProvider = scopeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IPushSubscriptionsObserver get() {
    return providePushSubscriptionObserver(storeProvider.get(), accountManagerPushSubscriberProvider.get(), scopeProvider.get(), configProvider.get());
  }

  public static PushServicesModule_ProvidePushSubscriptionObserverFactory create(
      Provider<MainStore> storeProvider,
      Provider<IAccountManagerPushSubscriber> accountManagerPushSubscriberProvider,
      Provider<CoroutineScope> scopeProvider, Provider<YandexKeyConfig> configProvider) {
    return new PushServicesModule_ProvidePushSubscriptionObserverFactory(storeProvider, accountManagerPushSubscriberProvider, scopeProvider, configProvider);
  }

  /**
   * The parameter order matches the field order and the get() order. Keep all three aligned when
   * adding an input.
   */
  public static IPushSubscriptionsObserver providePushSubscriptionObserver(MainStore store,
      IAccountManagerPushSubscriber accountManagerPushSubscriber, CoroutineScope scope,
      YandexKeyConfig config) {
    return PushServicesModule.INSTANCE.providePushSubscriptionObserver(store, accountManagerPushSubscriber, scope, config);
  }
}

/*
 * Assembles the IPushServiceHandler from seven inputs and splits them by when they are resolved.
 * get() resolves the config, the metrica reporter and the coroutine scope at once. The parser,
 * subscriptions observer, registrar and notifications-manager providers are passed through
 * unresolved, so those four objects are obtained only when the handler calls get() on them.
 * PushServicesModule.INSTANCE does the construction; this class only holds the providers and
 * forwards them in a fixed order.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;
import com.yandex.auth.authenticator.library.push.IPushServiceHandler;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.push.AuthorizationRequestParser;
import com.yandex.auth.authenticator.push.AuthorizationRequestRegistrar;
import com.yandex.auth.authenticator.push.IPushSubscriptionsObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushServicesModule_ProvidePushServiceHandlerFactory implements Factory<IPushServiceHandler> {
  private final Provider<YandexKeyConfig> configProvider;

  private final Provider<AuthorizationRequestParser> authorizationRequestParserProvider;

  private final Provider<IPushSubscriptionsObserver> pushSubscriptionsObserverProvider;

  private final Provider<AuthorizationRequestRegistrar> authorizationRequestRegistrarProvider;

  /**
   * Declared as a raw Provider, so its element type is not checked at compile time in this class,
   * and whatever it yields reaches the handler untyped.
   */
  private final Provider notificationsManagerProvider;

  private final Provider<IMetricaReporter> metricaProvider;

  /**
   * Resolved on each get() here and handed to the handler as an object, not as a provider.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public PushServicesModule_ProvidePushServiceHandlerFactory(Provider<YandexKeyConfig> configProvider,
      Provider<AuthorizationRequestParser> authorizationRequestParserProvider,
      Provider<IPushSubscriptionsObserver> pushSubscriptionsObserverProvider,
      Provider<AuthorizationRequestRegistrar> authorizationRequestRegistrarProvider,
      Provider notificationsManagerProvider,
      Provider<IMetricaReporter> metricaProvider, Provider<CoroutineScope> scopeProvider) {
    this.configProvider = configProvider;
    this.authorizationRequestParserProvider = authorizationRequestParserProvider;
    this.pushSubscriptionsObserverProvider = pushSubscriptionsObserverProvider;
    this.authorizationRequestRegistrarProvider = authorizationRequestRegistrarProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.metricaProvider = metricaProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public IPushServiceHandler get() {
    // Only three get() calls happen here. If the parser, observer, registrar or
    // notifications-manager bindings fail, the failure appears later, when the handler first
    // resolves them, not during this call.
    return providePushServiceHandler(configProvider.get(), authorizationRequestParserProvider, pushSubscriptionsObserverProvider, authorizationRequestRegistrarProvider, notificationsManagerProvider, metricaProvider.get(), scopeProvider.get());
  }

  public static PushServicesModule_ProvidePushServiceHandlerFactory create(
      Provider<YandexKeyConfig> configProvider,
      Provider<AuthorizationRequestParser> authorizationRequestParserProvider,
      Provider<IPushSubscriptionsObserver> pushSubscriptionsObserverProvider,
      Provider<AuthorizationRequestRegistrar> authorizationRequestRegistrarProvider,
      Provider notificationsManagerProvider,
      Provider<IMetricaReporter> metricaProvider, Provider<CoroutineScope> scopeProvider) {
    return new PushServicesModule_ProvidePushServiceHandlerFactory(configProvider, authorizationRequestParserProvider, pushSubscriptionsObserverProvider, authorizationRequestRegistrarProvider, notificationsManagerProvider, metricaProvider, scopeProvider);
  }

  /**
   * The argument order matches the module method exactly. Any provider placed in the raw
   * notificationsManager slot by mistake would still compile, so keep the order when editing.
   */
  public static IPushServiceHandler providePushServiceHandler(YandexKeyConfig config,
      Provider<AuthorizationRequestParser> authorizationRequestParser,
      Provider<IPushSubscriptionsObserver> pushSubscriptionsObserver,
      Provider<AuthorizationRequestRegistrar> authorizationRequestRegistrar,
      Provider notificationsManager, IMetricaReporter metrica,
      CoroutineScope scope) {
    return PushServicesModule.INSTANCE.providePushServiceHandler(config, authorizationRequestParser, pushSubscriptionsObserver, authorizationRequestRegistrar, notificationsManager, metrica, scope);
  }
}

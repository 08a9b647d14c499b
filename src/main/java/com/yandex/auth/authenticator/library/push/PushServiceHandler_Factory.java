/*
 * Builds PushServiceHandler objects for Dagger from six dependencies: an authorization request
 * parser, a push subscriptions observer, an authorization request registrar, the library
 * notifications manager, a metrics reporter and a coroutine scope. create stores the providers.
 * get resolves all six on each call and forwards them to newInstance, the single place the
 * constructor is invoked. Each get call therefore yields a new handler, though the values it
 * receives may be shared if their bindings are.
 */
package com.yandex.auth.authenticator.library.push;

import com.yandex.auth.authenticator.library.notifications.NotificationsManager;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.push.IAuthorizationRequestParser;
import com.yandex.auth.authenticator.push.IAuthorizationRequestRegistrar;
import com.yandex.auth.authenticator.push.IPushSubscriptionsObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushServiceHandler_Factory implements Factory<PushServiceHandler> {
  /**
   * The three push collaborators are typed by interfaces from the
   * com.yandex.auth.authenticator.push package, so the graph chooses their implementations.
   */
  private final Provider<IAuthorizationRequestParser> authorizationRequestParserProvider;

  private final Provider<IPushSubscriptionsObserver> pushSubscriptionsObserverProvider;

  private final Provider<IAuthorizationRequestRegistrar> authorizationRequestRegistrarProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<IMetricaReporter> metricaProvider;

  /**
   * The CoroutineScope is taken from the graph rather than created here, so that binding decides
   * which scope the handler receives.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public PushServiceHandler_Factory(
      Provider<IAuthorizationRequestParser> authorizationRequestParserProvider,
      Provider<IPushSubscriptionsObserver> pushSubscriptionsObserverProvider,
      Provider<IAuthorizationRequestRegistrar> authorizationRequestRegistrarProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IMetricaReporter> metricaProvider, Provider<CoroutineScope> scopeProvider) {
    this.authorizationRequestParserProvider = authorizationRequestParserProvider;
    this.pushSubscriptionsObserverProvider = pushSubscriptionsObserverProvider;
    this.authorizationRequestRegistrarProvider = authorizationRequestRegistrarProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.metricaProvider = metricaProvider;
    this.scopeProvider = scopeProvider;
  }

  public static PushServiceHandler_Factory create(
      Provider<IAuthorizationRequestParser> authorizationRequestParserProvider,
      Provider<IPushSubscriptionsObserver> pushSubscriptionsObserverProvider,
      Provider<IAuthorizationRequestRegistrar> authorizationRequestRegistrarProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IMetricaReporter> metricaProvider, Provider<CoroutineScope> scopeProvider) {
    return new PushServiceHandler_Factory(authorizationRequestParserProvider, pushSubscriptionsObserverProvider, authorizationRequestRegistrarProvider, notificationsManagerProvider, metricaProvider, scopeProvider);
  }

  public static PushServiceHandler newInstance(
      IAuthorizationRequestParser authorizationRequestParser,
      IPushSubscriptionsObserver pushSubscriptionsObserver,
      IAuthorizationRequestRegistrar authorizationRequestRegistrar,
      NotificationsManager notificationsManager, IMetricaReporter metrica, CoroutineScope scope) {
    return new PushServiceHandler(authorizationRequestParser, pushSubscriptionsObserver, authorizationRequestRegistrar, notificationsManager, metrica, scope);
  }

  @Override
  public PushServiceHandler get() {
    return newInstance(authorizationRequestParserProvider.get(), pushSubscriptionsObserverProvider.get(), authorizationRequestRegistrarProvider.get(), notificationsManagerProvider.get(), metricaProvider.get(), scopeProvider.get());
  }
}

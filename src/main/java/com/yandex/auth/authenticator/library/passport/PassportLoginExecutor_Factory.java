/*
 * Builds PassportLoginExecutor objects for Dagger from five dependencies: the main store, an
 * IPassportAccountLoginHandler, a metrics reporter, a notifications manager and a push subscriber.
 * The factory only holds providers. get resolves them in field order on every call and forwards
 * the values to newInstance, the single place that calls the constructor. No built object is kept,
 * so every call to get yields a new executor.
 */
package com.yandex.auth.authenticator.library.passport;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportLoginExecutor_Factory implements Factory<PassportLoginExecutor> {
  private final Provider<MainStore> storeProvider;

  /**
   * The type is the IPassportAccountLoginHandler interface, so the value passed is whatever
   * implementation the graph binds to that interface.
   */
  private final Provider<IPassportAccountLoginHandler> passportManagerProvider;

  private final Provider<IMetricaReporter> metricaReporterProvider;

  /**
   * This NotificationsManager comes from the com.yandex.auth.authenticator.notifications package,
   * not the library.notifications one that the picture and push factories take, so the two are
   * distinct bindings.
   */
  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<IAccountManagerPushSubscriber> pushSubscriberProvider;

  public PassportLoginExecutor_Factory(Provider<MainStore> storeProvider,
      Provider<IPassportAccountLoginHandler> passportManagerProvider,
      Provider<IMetricaReporter> metricaReporterProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IAccountManagerPushSubscriber> pushSubscriberProvider) {
    this.storeProvider = storeProvider;
    this.passportManagerProvider = passportManagerProvider;
    this.metricaReporterProvider = metricaReporterProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.pushSubscriberProvider = pushSubscriberProvider;
  }

  public static PassportLoginExecutor_Factory create(Provider<MainStore> storeProvider,
      Provider<IPassportAccountLoginHandler> passportManagerProvider,
      Provider<IMetricaReporter> metricaReporterProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IAccountManagerPushSubscriber> pushSubscriberProvider) {
    return new PassportLoginExecutor_Factory(storeProvider, passportManagerProvider, metricaReporterProvider, notificationsManagerProvider, pushSubscriberProvider);
  }

  public static PassportLoginExecutor newInstance(MainStore store,
      IPassportAccountLoginHandler passportManager, IMetricaReporter metricaReporter,
      NotificationsManager notificationsManager, IAccountManagerPushSubscriber pushSubscriber) {
    return new PassportLoginExecutor(store, passportManager, metricaReporter, notificationsManager, pushSubscriber);
  }

  @Override
  public PassportLoginExecutor get() {
    return newInstance(storeProvider.get(), passportManagerProvider.get(), metricaReporterProvider.get(), notificationsManagerProvider.get(), pushSubscriberProvider.get());
  }
}

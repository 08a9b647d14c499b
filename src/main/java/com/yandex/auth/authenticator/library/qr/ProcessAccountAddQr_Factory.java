/*
 * Builds ProcessAccountAddQr objects from five providers: the store, navigator, metrics reporter,
 * haptic feedback and notifications manager. The constructor only keeps the providers, and none is
 * read until get() runs. get() then takes one value from each provider in constructor order and
 * passes them to newInstance. create is a static wrapper around the constructor, and newInstance
 * can be called directly when the five dependencies are already at hand.
 */
package com.yandex.auth.authenticator.library.qr;

import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessAccountAddQr_Factory implements Factory<ProcessAccountAddQr> {
  private final Provider<MainStore> storeProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<HapticFeedback> feedbackProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  public ProcessAccountAddQr_Factory(Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<HapticFeedback> feedbackProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
    this.feedbackProvider = feedbackProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public ProcessAccountAddQr get() {
    // Every call asks each provider again and builds a new ProcessAccountAddQr. Whether two such
    // objects share a store or navigator depends on the providers' own scoping, not on this
    // factory.
    return newInstance(storeProvider.get(), navigatorProvider.get(), reporterProvider.get(), feedbackProvider.get(), notificationsManagerProvider.get());
  }

  public static ProcessAccountAddQr_Factory create(Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<HapticFeedback> feedbackProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {
    return new ProcessAccountAddQr_Factory(storeProvider, navigatorProvider, reporterProvider, feedbackProvider, notificationsManagerProvider);
  }

  /**
   * The argument order must match the ProcessAccountAddQr constructor, and get() relies on it.
   */
  public static ProcessAccountAddQr newInstance(MainStore store, Navigator navigator,
      IMetricaReporter reporter, HapticFeedback feedback,
      NotificationsManager notificationsManager) {
    return new ProcessAccountAddQr(store, navigator, reporter, feedback, notificationsManager);
  }
}

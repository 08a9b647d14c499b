/*
 * Creates ManualAddAccountScreenViewModel instances for Dagger from eight providers. Besides the
 * store, Resources, navigation, autoupdate, notifications, haptics and metrics, these include an
 * IClock. Providers are stored at construction and resolved only when get runs, then passed by
 * position to newInstance, which invokes the constructor. Each get yields a new view model.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import com.yandex.auth.authenticator.auto.ServicesAutoupdater;
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.timer.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualAddAccountScreenViewModel_Factory implements Factory<ManualAddAccountScreenViewModel> {
  /**
   * Provider fields are read only in get, each exactly once per call.
   */
  private final Provider<MainStore> storeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ServicesAutoupdater> servicesAutoupdaterProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<HapticFeedback> hapticFeedbackProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<IClock> clockProvider;

  /**
   * Stores the eight providers as given. Here Resources comes before the navigator, unlike in the
   * manage-accounts factory, so check argument positions against this class's own create and
   * newInstance.
   */
  public ManualAddAccountScreenViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<Resources> resourcesProvider, Provider<Navigator> navigatorProvider,
      Provider<ServicesAutoupdater> servicesAutoupdaterProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<IClock> clockProvider) {
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.servicesAutoupdaterProvider = servicesAutoupdaterProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.hapticFeedbackProvider = hapticFeedbackProvider;
    this.reporterProvider = reporterProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ManualAddAccountScreenViewModel get() {
    return newInstance(storeProvider.get(), resourcesProvider.get(), navigatorProvider.get(), servicesAutoupdaterProvider.get(), notificationsManagerProvider.get(), hapticFeedbackProvider.get(), reporterProvider.get(), clockProvider.get());
  }

  /**
   * Static mirror of the constructor with identical parameter order.
   */
  public static ManualAddAccountScreenViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<Resources> resourcesProvider, Provider<Navigator> navigatorProvider,
      Provider<ServicesAutoupdater> servicesAutoupdaterProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<IClock> clockProvider) {
    return new ManualAddAccountScreenViewModel_Factory(storeProvider, resourcesProvider, navigatorProvider, servicesAutoupdaterProvider, notificationsManagerProvider, hapticFeedbackProvider, reporterProvider, clockProvider);
  }

  /**
   * Constructs the view model directly from resolved values. The parameters keep the same order as
   * the values in get, which is what puts each value in the right constructor slot.
   */
  public static ManualAddAccountScreenViewModel newInstance(MainStore store, Resources resources,
      Navigator navigator, ServicesAutoupdater servicesAutoupdater,
      NotificationsManager notificationsManager, HapticFeedback hapticFeedback,
      IMetricaReporter reporter, IClock clock) {
    return new ManualAddAccountScreenViewModel(store, resources, navigator, servicesAutoupdater, notificationsManager, hapticFeedback, reporter, clock);
  }
}

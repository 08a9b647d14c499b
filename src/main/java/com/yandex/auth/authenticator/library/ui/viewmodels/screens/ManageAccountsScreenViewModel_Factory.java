/*
 * Supplies ManageAccountsScreenViewModel instances through Dagger's Factory contract. The
 * constructor or static create stores nine providers, and each get call resolves all of them and
 * hands the results to newInstance, which calls the view model's constructor. Unlike the
 * magic-login factory, no values come from the caller, so Resources is itself injected through a
 * provider. Nothing is cached, so repeated get calls construct separate view models.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import com.yandex.auth.authenticator.auto.ServicesAutoupdater;
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor;
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageAccountsScreenViewModel_Factory implements Factory<ManageAccountsScreenViewModel> {
  /**
   * Held as providers rather than values, so nothing is resolved when the factory is built, only
   * when get runs.
   */
  private final Provider<MainStore> storeProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ServicesAutoupdater> servicesAutoupdaterProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<HapticFeedback> hapticFeedbackProvider;

  private final Provider<PassportLoginExecutor> passportLoginExecutorProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * Only assigns fields. A null provider is not rejected here; it would fail only when get
   * dereferences it.
   */
  public ManageAccountsScreenViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ServicesAutoupdater> servicesAutoupdaterProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<Resources> resourcesProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider,
      Provider<ISettings> settingsProvider) {
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
    this.servicesAutoupdaterProvider = servicesAutoupdaterProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.reporterProvider = reporterProvider;
    this.hapticFeedbackProvider = hapticFeedbackProvider;
    this.passportLoginExecutorProvider = passportLoginExecutorProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ManageAccountsScreenViewModel get() {
    return newInstance(storeProvider.get(), navigatorProvider.get(), servicesAutoupdaterProvider.get(), notificationsManagerProvider.get(), resourcesProvider.get(), reporterProvider.get(), hapticFeedbackProvider.get(), passportLoginExecutorProvider.get(), settingsProvider.get());
  }

  /**
   * Static form of the constructor, accepting the same nine providers in the same order.
   */
  public static ManageAccountsScreenViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ServicesAutoupdater> servicesAutoupdaterProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<Resources> resourcesProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<PassportLoginExecutor> passportLoginExecutorProvider,
      Provider<ISettings> settingsProvider) {
    return new ManageAccountsScreenViewModel_Factory(storeProvider, navigatorProvider, servicesAutoupdaterProvider, notificationsManagerProvider, resourcesProvider, reporterProvider, hapticFeedbackProvider, passportLoginExecutorProvider, settingsProvider);
  }

  /**
   * Constructs the view model from already-resolved values with no provider lookup. Its positional
   * parameters mirror the constructor, so a signature change there must be copied here and into
   * get.
   */
  public static ManageAccountsScreenViewModel newInstance(MainStore store, Navigator navigator,
      ServicesAutoupdater servicesAutoupdater, NotificationsManager notificationsManager,
      Resources resources, IMetricaReporter reporter, HapticFeedback hapticFeedback,
      PassportLoginExecutor passportLoginExecutor, ISettings settings) {
    return new ManageAccountsScreenViewModel(store, navigator, servicesAutoupdater, notificationsManager, resources, reporter, hapticFeedback, passportLoginExecutor, settings);
  }
}

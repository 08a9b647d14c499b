/*
 * Builds PassportIdentityConfirmationScreenViewModel instances from nine injected dependencies
 * plus a SavedStateHandle that the caller supplies on each call. The constructor only stores the
 * nine providers, and nothing is resolved until get is called. get pulls one value from every
 * provider and hands them, with the handle, to newInstance, which calls the view model
 * constructor. create is a static equivalent of the constructor, and newInstance can be called
 * directly when all values are already at hand.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.timer.IClock;

import javax.inject.Provider;

public final class PassportIdentityConfirmationScreenViewModel_Factory {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MainStore> storeProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<HapticFeedback> hapticFeedbackProvider;

  private final Provider<IMetricaReporter> metricaReporterProvider;

  private final Provider<IClock> clockProvider;

  /**
   * The Boolean from this provider is unboxed into the primitive picturesEnabled parameter of
   * newInstance, so a null from it would throw NullPointerException there.
   */
  private final Provider<Boolean> picturesEnabledProvider;

  private final Provider<ITrackPayloadPoller> trackPayloadPollerProvider;

  public PassportIdentityConfirmationScreenViewModel_Factory(
      Provider<Resources> resourcesProvider, Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<IMetricaReporter> metricaReporterProvider, Provider<IClock> clockProvider,
      Provider<Boolean> picturesEnabledProvider,
      Provider<ITrackPayloadPoller> trackPayloadPollerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.hapticFeedbackProvider = hapticFeedbackProvider;
    this.metricaReporterProvider = metricaReporterProvider;
    this.clockProvider = clockProvider;
    this.picturesEnabledProvider = picturesEnabledProvider;
    this.trackPayloadPollerProvider = trackPayloadPollerProvider;
  }

  /**
   * Every provider's get is called afresh on each invocation, left to right as Java evaluates
   * arguments. Whether two view models share a dependency therefore depends on how each provider
   * is scoped. The handle is not stored here; each call receives its own.
   */
  public PassportIdentityConfirmationScreenViewModel get(SavedStateHandle handle) {
    return newInstance(resourcesProvider.get(), storeProvider.get(), navigatorProvider.get(), notificationsManagerProvider.get(), hapticFeedbackProvider.get(), metricaReporterProvider.get(), clockProvider.get(), picturesEnabledProvider.get(), trackPayloadPollerProvider.get(), handle);
  }

  /**
   * Static counterpart of the constructor. It performs no checks, so null providers are accepted
   * here and only surface when get later calls them.
   */
  public static PassportIdentityConfirmationScreenViewModel_Factory create(
      Provider<Resources> resourcesProvider, Provider<MainStore> storeProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<IMetricaReporter> metricaReporterProvider, Provider<IClock> clockProvider,
      Provider<Boolean> picturesEnabledProvider,
      Provider<ITrackPayloadPoller> trackPayloadPollerProvider) {
    return new PassportIdentityConfirmationScreenViewModel_Factory(resourcesProvider, storeProvider, navigatorProvider, notificationsManagerProvider, hapticFeedbackProvider, metricaReporterProvider, clockProvider, picturesEnabledProvider, trackPayloadPollerProvider);
  }

  public static PassportIdentityConfirmationScreenViewModel newInstance(Resources resources,
      MainStore store, Navigator navigator, NotificationsManager notificationsManager,
      HapticFeedback hapticFeedback, IMetricaReporter metricaReporter, IClock clock,
      boolean picturesEnabled, ITrackPayloadPoller trackPayloadPoller, SavedStateHandle handle) {
    // The handle comes last, after the nine injected values; this order must match the
    // PassportIdentityConfirmationScreenViewModel constructor signature.
    return new PassportIdentityConfirmationScreenViewModel(resources, store, navigator, notificationsManager, hapticFeedback, metricaReporter, clock, picturesEnabled, trackPayloadPoller, handle);
  }
}

/*
 * Builds PasswordCreationScreenViewModel instances from four injected dependencies plus a
 * SavedStateHandle and a BackupCoordinator that the caller supplies on each request. Unlike the
 * password check factory, it takes no MainStore. The providers are stored at construction and
 * resolved only inside get, which forwards their values and the two per-call arguments to
 * newInstance and so to the view model constructor.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.backup.BackupManager;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.notifications.NotificationsManager;

import javax.inject.Provider;

public final class PasswordCreationScreenViewModel_Factory {
  private final Provider<BackupManager> backupManagerProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public PasswordCreationScreenViewModel_Factory(Provider<BackupManager> backupManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<Resources> resourcesProvider, Provider<IMetricaReporter> reporterProvider) {
    this.backupManagerProvider = backupManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.reporterProvider = reporterProvider;
  }

  public PasswordCreationScreenViewModel get(SavedStateHandle handle,
      BackupCoordinator backupCoordinator) {
    // All four providers are queried on every call, so each view model receives whatever its
    // providers return at that moment. The two per-call arguments are passed through unchanged and
    // are not retained.
    return newInstance(backupManagerProvider.get(), notificationsManagerProvider.get(), resourcesProvider.get(), reporterProvider.get(), handle, backupCoordinator);
  }

  public static PasswordCreationScreenViewModel_Factory create(
      Provider<BackupManager> backupManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<Resources> resourcesProvider, Provider<IMetricaReporter> reporterProvider) {
    return new PasswordCreationScreenViewModel_Factory(backupManagerProvider, notificationsManagerProvider, resourcesProvider, reporterProvider);
  }

  public static PasswordCreationScreenViewModel newInstance(BackupManager backupManager,
      NotificationsManager notificationsManager, Resources resources, IMetricaReporter reporter,
      SavedStateHandle handle, BackupCoordinator backupCoordinator) {
    // The per-call values follow the injected ones, matching the constructor's parameter order.
    return new PasswordCreationScreenViewModel(backupManager, notificationsManager, resources, reporter, handle, backupCoordinator);
  }
}

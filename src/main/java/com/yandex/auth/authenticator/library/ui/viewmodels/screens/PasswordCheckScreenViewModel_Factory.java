/*
 * Builds PasswordCheckScreenViewModel instances by combining five injected dependencies with two
 * values the caller supplies on each call: a SavedStateHandle and a BackupCoordinator. The
 * constructor and its static twin create only store the providers. get resolves each provider and
 * forwards everything to newInstance, which calls the view model constructor. Dependencies are
 * therefore resolved when each view model is created, not when the factory is built.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.backup.BackupManager;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.store.main.MainStore;

import javax.inject.Provider;

public final class PasswordCheckScreenViewModel_Factory {
  private final Provider<MainStore> storeProvider;

  private final Provider<BackupManager> backupManagerProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public PasswordCheckScreenViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<BackupManager> backupManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<Resources> resourcesProvider, Provider<IMetricaReporter> reporterProvider) {
    this.storeProvider = storeProvider;
    this.backupManagerProvider = backupManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.reporterProvider = reporterProvider;
  }

  public PasswordCheckScreenViewModel get(SavedStateHandle handle,
      BackupCoordinator backupCoordinator) {
    // Each call fetches all five providers again, then appends the two per-call arguments. The
    // handle and coordinator are neither stored nor checked here.
    return newInstance(storeProvider.get(), backupManagerProvider.get(), notificationsManagerProvider.get(), resourcesProvider.get(), reporterProvider.get(), handle, backupCoordinator);
  }

  public static PasswordCheckScreenViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<BackupManager> backupManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<Resources> resourcesProvider, Provider<IMetricaReporter> reporterProvider) {
    return new PasswordCheckScreenViewModel_Factory(storeProvider, backupManagerProvider, notificationsManagerProvider, resourcesProvider, reporterProvider);
  }

  public static PasswordCheckScreenViewModel newInstance(MainStore store,
      BackupManager backupManager, NotificationsManager notificationsManager, Resources resources,
      IMetricaReporter reporter, SavedStateHandle handle, BackupCoordinator backupCoordinator) {
    // The per-call values come last, after the injected ones, matching the constructor. Adding a
    // dependency means updating the fields, both factory constructors, get and this call together.
    return new PasswordCheckScreenViewModel(store, backupManager, notificationsManager, resources, reporter, handle, backupCoordinator);
  }
}

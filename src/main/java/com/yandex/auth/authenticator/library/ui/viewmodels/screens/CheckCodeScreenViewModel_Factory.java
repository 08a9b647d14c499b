/*
 * Builds CheckCodeScreenViewModel from three injected dependencies (backup manager, resources and
 * metrics reporter) and two values the caller passes on each request: a SavedStateHandle and a
 * BackupCoordinator. get resolves the providers and mixes the values into constructor order
 * through newInstance. CheckCodeScreenViewModel_Factory_Impl forwards the
 * CheckCodeScreenViewModel.Factory interface to get.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.backup.BackupManager;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;

import javax.inject.Provider;

public final class CheckCodeScreenViewModel_Factory {
  private final Provider<BackupManager> backupManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public CheckCodeScreenViewModel_Factory(Provider<BackupManager> backupManagerProvider,
      Provider<Resources> resourcesProvider, Provider<IMetricaReporter> reporterProvider) {
    this.backupManagerProvider = backupManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * BackupCoordinator is a call argument, not a provider, so each caller chooses which coordinator
   * the new view model uses.
   */
  public CheckCodeScreenViewModel get(SavedStateHandle savedStateHandle,
      BackupCoordinator backupCoordinator) {
    // Order follows the constructor: injected manager and resources, then both caller values, then
    // the reporter; providers are read on every call.
    return newInstance(backupManagerProvider.get(), resourcesProvider.get(), savedStateHandle, backupCoordinator, reporterProvider.get());
  }

  public static CheckCodeScreenViewModel_Factory create(
      Provider<BackupManager> backupManagerProvider, Provider<Resources> resourcesProvider,
      Provider<IMetricaReporter> reporterProvider) {
    return new CheckCodeScreenViewModel_Factory(backupManagerProvider, resourcesProvider, reporterProvider);
  }

  public static CheckCodeScreenViewModel newInstance(BackupManager backupManager,
      Resources resources, SavedStateHandle savedStateHandle, BackupCoordinator backupCoordinator,
      IMetricaReporter reporter) {
    return new CheckCodeScreenViewModel(backupManager, resources, savedStateHandle, backupCoordinator, reporter);
  }
}

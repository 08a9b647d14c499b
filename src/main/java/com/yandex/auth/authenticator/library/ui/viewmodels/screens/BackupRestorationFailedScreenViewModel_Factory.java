/*
 * Builds BackupRestorationFailedScreenViewModel from a caller-supplied SavedStateHandle and two
 * injected dependencies, a backup coordinator and an accounts transformer. The constructor and
 * create only store providers; get resolves both at call time and newInstance calls the view model
 * constructor. BackupRestorationFailedScreenViewModel_Factory_Impl exposes get through the
 * BackupRestorationFailedScreenViewModel.Factory interface.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.backup.BotchedAccountsTransformer;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator;

import javax.inject.Provider;

public final class BackupRestorationFailedScreenViewModel_Factory {
  private final Provider<BackupCoordinator> backupCoordinatorProvider;

  private final Provider<BotchedAccountsTransformer> botchedAccountsTransformerProvider;

  public BackupRestorationFailedScreenViewModel_Factory(
      Provider<BackupCoordinator> backupCoordinatorProvider,
      Provider<BotchedAccountsTransformer> botchedAccountsTransformerProvider) {
    this.backupCoordinatorProvider = backupCoordinatorProvider;
    this.botchedAccountsTransformerProvider = botchedAccountsTransformerProvider;
  }

  public BackupRestorationFailedScreenViewModel get(SavedStateHandle savedStateHandle) {
    // The handle goes first here, matching the constructor order, unlike factories in this package
    // that take it last; both providers are queried on every call, so each call builds a new view
    // model.
    return newInstance(savedStateHandle, backupCoordinatorProvider.get(), botchedAccountsTransformerProvider.get());
  }

  public static BackupRestorationFailedScreenViewModel_Factory create(
      Provider<BackupCoordinator> backupCoordinatorProvider,
      Provider<BotchedAccountsTransformer> botchedAccountsTransformerProvider) {
    return new BackupRestorationFailedScreenViewModel_Factory(backupCoordinatorProvider, botchedAccountsTransformerProvider);
  }

  /**
   * Static path for code that already holds the handle and both dependencies; its order must match
   * get and the constructor.
   */
  public static BackupRestorationFailedScreenViewModel newInstance(
      SavedStateHandle savedStateHandle, BackupCoordinator backupCoordinator,
      BotchedAccountsTransformer botchedAccountsTransformer) {
    return new BackupRestorationFailedScreenViewModel(savedStateHandle, backupCoordinator, botchedAccountsTransformer);
  }
}

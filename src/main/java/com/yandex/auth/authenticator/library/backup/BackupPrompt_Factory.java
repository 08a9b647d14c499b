/*
 * Supplies BackupPrompt instances built from the main store, settings, navigator and a backup
 * coordinator. The coordinator arrives through its own provider, so whether it is shared depends
 * on how that provider was wired, not on this class.
 */
package com.yandex.auth.authenticator.library.backup;

import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.settings.Settings;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupPrompt_Factory implements Factory<BackupPrompt> {
  private final Provider<MainStore> storeProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BackupCoordinator> backupCoordinatorProvider;

  public BackupPrompt_Factory(Provider<MainStore> storeProvider, Provider<Settings> settingsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BackupCoordinator> backupCoordinatorProvider) {
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.backupCoordinatorProvider = backupCoordinatorProvider;
  }

  @Override
  public BackupPrompt get() {
    // Resolves the four providers in the order store, settings, navigator, coordinator, then
    // returns a new prompt on each call.
    return newInstance(storeProvider.get(), settingsProvider.get(), navigatorProvider.get(), backupCoordinatorProvider.get());
  }

  public static BackupPrompt_Factory create(Provider<MainStore> storeProvider,
      Provider<Settings> settingsProvider, Provider<Navigator> navigatorProvider,
      Provider<BackupCoordinator> backupCoordinatorProvider) {
    // Captures the providers without calling them, so a provider may be wired before its own
    // dependencies are ready.
    return new BackupPrompt_Factory(storeProvider, settingsProvider, navigatorProvider, backupCoordinatorProvider);
  }

  public static BackupPrompt newInstance(MainStore store, Settings settings, Navigator navigator,
      BackupCoordinator backupCoordinator) {
    return new BackupPrompt(store, settings, navigator, backupCoordinator);
  }
}

/*
 * Creates MigrationScreenViewModel instances from ten providers. They cover Context and Resources,
 * the migrator, biometry, a BotchedAccountsTransformer, navigation, notifications, metrics, a
 * BackupPrompt and a DataProtectionManager. Construction only records the providers; get resolves
 * all ten and hands them to newInstance, which calls the constructor. No instance is cached, so
 * each get returns a separate view model.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.Context;
import android.content.res.Resources;

import com.yandex.auth.authenticator.backup.BotchedAccountsTransformer;
import com.yandex.auth.authenticator.library.backup.BackupPrompt;
import com.yandex.auth.authenticator.library.migration.Migrator;
import com.yandex.auth.authenticator.library.security.Biometry;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.security.DataProtectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationScreenViewModel_Factory implements Factory<MigrationScreenViewModel> {
  /**
   * Context and Resources are injected as separate providers. The view model receives each one on
   * its own, with no Resources derived from the Context here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Migrator> migratorProvider;

  private final Provider<Biometry> biometryProvider;

  private final Provider<BotchedAccountsTransformer> botchedAccountsTransformerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BackupPrompt> backupPromptProvider;

  private final Provider<DataProtectionManager> dataProtectionManagerProvider;

  /**
   * Assigns each provider to its matching field. Every parameter has a distinct generic type, so a
   * misordered argument at a call site is a compile error rather than a silent swap.
   */
  public MigrationScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<Migrator> migratorProvider, Provider<Biometry> biometryProvider,
      Provider<BotchedAccountsTransformer> botchedAccountsTransformerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<Resources> resourcesProvider,
      Provider<BackupPrompt> backupPromptProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.migratorProvider = migratorProvider;
    this.biometryProvider = biometryProvider;
    this.botchedAccountsTransformerProvider = botchedAccountsTransformerProvider;
    this.navigatorProvider = navigatorProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.reporterProvider = reporterProvider;
    this.resourcesProvider = resourcesProvider;
    this.backupPromptProvider = backupPromptProvider;
    this.dataProtectionManagerProvider = dataProtectionManagerProvider;
  }

  @Override
  public MigrationScreenViewModel get() {
    return newInstance(contextProvider.get(), migratorProvider.get(), biometryProvider.get(), botchedAccountsTransformerProvider.get(), navigatorProvider.get(), notificationsManagerProvider.get(), reporterProvider.get(), resourcesProvider.get(), backupPromptProvider.get(), dataProtectionManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten providers in the same order.
   */
  public static MigrationScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Migrator> migratorProvider, Provider<Biometry> biometryProvider,
      Provider<BotchedAccountsTransformer> botchedAccountsTransformerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IMetricaReporter> reporterProvider, Provider<Resources> resourcesProvider,
      Provider<BackupPrompt> backupPromptProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider) {
    return new MigrationScreenViewModel_Factory(contextProvider, migratorProvider, biometryProvider, botchedAccountsTransformerProvider, navigatorProvider, notificationsManagerProvider, reporterProvider, resourcesProvider, backupPromptProvider, dataProtectionManagerProvider);
  }

  /**
   * Constructs the view model directly from resolved values. Because every parameter type is
   * distinct, reordering here would fail to compile rather than misplace a dependency.
   */
  public static MigrationScreenViewModel newInstance(Context context, Migrator migrator,
      Biometry biometry, BotchedAccountsTransformer botchedAccountsTransformer, Navigator navigator,
      NotificationsManager notificationsManager, IMetricaReporter reporter, Resources resources,
      BackupPrompt backupPrompt, DataProtectionManager dataProtectionManager) {
    return new MigrationScreenViewModel(context, migrator, biometry, botchedAccountsTransformer, navigator, notificationsManager, reporter, resources, backupPrompt, dataProtectionManager);
  }
}

/*
 * Supplies an AppStatusReportGenerator from seven inputs: protection-type and
 * old-database-existence providers, theme and app-status settings, file-system and secrets
 * account-state providers, and the accounts repository. The two account-state inputs have the same
 * types the file-system and secrets state factories here return, and the generator type is itself
 * an input of the app-status reporter factory. All seven inputs are held as Provider references
 * and resolved only in get(), then forwarded in fixed order to
 * MetricaModule.INSTANCE.providesAppStatusReportGenerator.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.metrics.app_status.AppStatusReportGenerator;
import com.yandex.auth.authenticator.metrics.app_status.FileSystemStoredAccountsStateProvider;
import com.yandex.auth.authenticator.metrics.app_status.OldDatabaseExistenceProvider;
import com.yandex.auth.authenticator.metrics.app_status.ProtectionTypeProvider;
import com.yandex.auth.authenticator.metrics.app_status.SecretsStoredAccountsStateProvider;
import com.yandex.auth.authenticator.repository.IAccountsRepository;
import com.yandex.auth.authenticator.settings.AppStatusSettings;
import com.yandex.auth.authenticator.settings.ThemeSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no state beyond the seven providers.
 */
public final class MetricaModule_ProvidesAppStatusReportGeneratorFactory implements Factory<AppStatusReportGenerator> {
    /**
     * Names here drop the usual extra Provider suffix for types that already end in Provider, so
     * protectionTypeProvider.get() returns a ProtectionTypeProvider, not a protection type.
     */
    private final Provider<ProtectionTypeProvider> protectionTypeProvider;

    private final Provider<OldDatabaseExistenceProvider> oldDatabaseExistenceProvider;

    private final Provider<ThemeSettings> themeSettingsProvider;

    private final Provider<AppStatusSettings> appStatusSettingsProvider;

    private final Provider<FileSystemStoredAccountsStateProvider> fileSystemStoredAccountsStateProvider;

    private final Provider<SecretsStoredAccountsStateProvider> secretsStoredAccountsStateProvider;

    private final Provider<IAccountsRepository> accountsRepositoryProvider;

    public MetricaModule_ProvidesAppStatusReportGeneratorFactory(
            Provider<ProtectionTypeProvider> protectionTypeProvider,
            Provider<OldDatabaseExistenceProvider> oldDatabaseExistenceProvider,
            Provider<ThemeSettings> themeSettingsProvider,
            Provider<AppStatusSettings> appStatusSettingsProvider,
            Provider<FileSystemStoredAccountsStateProvider> fileSystemStoredAccountsStateProvider,
            Provider<SecretsStoredAccountsStateProvider> secretsStoredAccountsStateProvider,
            Provider<IAccountsRepository> accountsRepositoryProvider) {
        this.protectionTypeProvider = protectionTypeProvider;
        this.oldDatabaseExistenceProvider = oldDatabaseExistenceProvider;
        this.themeSettingsProvider = themeSettingsProvider;
        this.appStatusSettingsProvider = appStatusSettingsProvider;
        this.fileSystemStoredAccountsStateProvider = fileSystemStoredAccountsStateProvider;
        this.secretsStoredAccountsStateProvider = secretsStoredAccountsStateProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
    }

    /**
     * Same as the constructor: no provider is queried until get().
     */
    public static MetricaModule_ProvidesAppStatusReportGeneratorFactory create(
            Provider<ProtectionTypeProvider> protectionTypeProvider,
            Provider<OldDatabaseExistenceProvider> oldDatabaseExistenceProvider,
            Provider<ThemeSettings> themeSettingsProvider,
            Provider<AppStatusSettings> appStatusSettingsProvider,
            Provider<FileSystemStoredAccountsStateProvider> fileSystemStoredAccountsStateProvider,
            Provider<SecretsStoredAccountsStateProvider> secretsStoredAccountsStateProvider,
            Provider<IAccountsRepository> accountsRepositoryProvider) {
        return new MetricaModule_ProvidesAppStatusReportGeneratorFactory(protectionTypeProvider, oldDatabaseExistenceProvider, themeSettingsProvider, appStatusSettingsProvider, fileSystemStoredAccountsStateProvider, secretsStoredAccountsStateProvider, accountsRepositoryProvider);
    }

    /**
     * Forwards the resolved values unchanged and in the same order to the module; every parameter
     * type is distinct, so a reordering mistake fails to compile rather than mixing inputs.
     */
    public static AppStatusReportGenerator providesAppStatusReportGenerator(
            ProtectionTypeProvider protectionTypeProvider,
            OldDatabaseExistenceProvider oldDatabaseExistenceProvider,
            ThemeSettings themeSettings, AppStatusSettings appStatusSettings,
            FileSystemStoredAccountsStateProvider fileSystemStoredAccountsStateProvider,
            SecretsStoredAccountsStateProvider secretsStoredAccountsStateProvider,
            IAccountsRepository accountsRepository) {
        return MetricaModule.INSTANCE.providesAppStatusReportGenerator(protectionTypeProvider, oldDatabaseExistenceProvider, themeSettings, appStatusSettings, fileSystemStoredAccountsStateProvider, secretsStoredAccountsStateProvider, accountsRepository);
    }

    @Override
    public AppStatusReportGenerator get() {
        // Seven provider lookups run left to right on every call, protection type first and
        // accounts repository last; an exception from any of them stops the later lookups, and no
        // generator is returned. Nothing is cached, so repeated calls go through the module each
        // time.
        return providesAppStatusReportGenerator(protectionTypeProvider.get(), oldDatabaseExistenceProvider.get(), themeSettingsProvider.get(), appStatusSettingsProvider.get(), fileSystemStoredAccountsStateProvider.get(), secretsStoredAccountsStateProvider.get(), accountsRepositoryProvider.get());
    }
}

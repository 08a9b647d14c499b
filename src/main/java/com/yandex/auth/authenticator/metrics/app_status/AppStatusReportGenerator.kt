/*
 * Assembles one AppStatusReport by querying each injected source once per call. The sources are:
 * protection type, old database presence, theme, per-account details from the repository, the
 * file-system and secure-storage account snapshots, and settings about launches and backups.
 * Nothing is cached between calls, so each report reflects the state at the moment generate runs.
 */
package com.yandex.auth.authenticator.metrics.app_status

import com.yandex.auth.authenticator.repository.IAccountsRepository
import com.yandex.auth.authenticator.settings.AppStatusSettings
import com.yandex.auth.authenticator.settings.ThemeSettings

class AppStatusReportGenerator(
    private val protectionTypeProvider: ProtectionTypeProvider,
    private val hasOldDatabaseProvider: OldDatabaseExistenceProvider,
    private val themeSettings: ThemeSettings,
    private val appStatusSettings: AppStatusSettings,
    private val fileSystemAccountsProvider: IStoredAccountsStateProvider,
    private val secretsAccountsProvider: IStoredAccountsStateProvider,
    private val accountsRepository: IAccountsRepository,
) {

    private val accountDetailsGenerator = AppStatusReportAccountDetailsGenerator

    fun generate(): AppStatusReport {
        // The accounts are loaded once before the report is built and handed to the details
        // generator.
        val allAccounts = accountsRepository.load()
        // isFirstLaunch is read here, before AppStatusReporter.report clears the flag, so a report
        // made while the flag is set says true. lastBackupCreationUtcTimestamp is null when no
        // backup time is stored.
        return AppStatusReport(
            protectionType = protectionTypeProvider.provide(),
            hasOldDatabase = hasOldDatabaseProvider.databaseExists(),
            appTheme = themeSettings.appTheme,
            accounts = accountDetailsGenerator.generate(allAccounts),
            fileSystemAccounts = fileSystemAccountsProvider.get(),
            secrets = secretsAccountsProvider.get(),
            isFirstLaunch = appStatusSettings.firstLaunch,
            lastBackupCreationUtcTimestamp = appStatusSettings.lastBackupCreationTimestamp?.seconds,
            lastBackupRestorationDetails = appStatusSettings.lastBackupRestorationStatus,
        )
    }
}

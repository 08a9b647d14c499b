/*
 * Supplies the storage layer: a key-scoped SharedPreferences file and a key-scoped Vault, with
 * settings, secure storage sources and a stale secrets cleaner built on top. One Settings type,
 * created by SettingsFactory from those preferences, is bound to ISettings, ThemeSettings and
 * AppStatusSettings. Its provider is unscoped, though, so each injection of any of these
 * interfaces runs the factory again over the same preferences. The master password data source is
 * built over the IVault binding, which resolves to the key-scoped Vault.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import android.content.SharedPreferences
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.data_source.MasterPasswordSecureStorageDataSource
import com.yandex.auth.authenticator.file_system.FileManager
import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.repository.IAccountsRepository
import com.yandex.auth.authenticator.settings.AppStatusSettings
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.settings.Settings
import com.yandex.auth.authenticator.settings.SettingsFactory
import com.yandex.auth.authenticator.settings.ThemeSettings
import com.yandex.auth.authenticator.storage.IVault
import com.yandex.auth.authenticator.storage.StaleSecretsCleaner
import com.yandex.auth.authenticator.storage.Vault
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
object StorageModule {

    @Provides
    fun provideFileManager(): IFileManager {
        return FileManager()
    }

    @Provides
    fun provideMasterPasswordDataSource(vault: IVault): MasterPasswordSecureStorageDataSource {
        return MasterPasswordSecureStorageDataSource(vault)
    }

    @Provides
    fun provideSettings(prefs: SharedPreferences): Settings =
        SettingsFactory(prefs).create()

    @Provides
    fun provideStaleSecretsCleaner(
        accountsRepository: IAccountsRepository,
        secretsDataSource: ISecretsSecureStorageDataSource,
        reporter: IMetricaReporter
    ): StaleSecretsCleaner =
        StaleSecretsCleaner(accountsRepository, secretsDataSource, reporter)

    @Provides
    @KeyScoped
    fun providePreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = context.getSharedPreferences("${context.packageName}.prefs", Context.MODE_PRIVATE)

    @Provides
    @KeyScoped
    fun provideVault(
        @ApplicationContext context: Context
    ): Vault = Vault(context, "accounts")

    @Module
    interface Bindings {

        @Binds
        fun bindVault(impl: Vault): IVault

        @Binds
        fun bindSettings(impl: Settings): ISettings

        @Binds
        fun bindThemeSettings(impl: Settings): ThemeSettings

        @Binds
        fun bindAppStatusSettings(impl: Settings): AppStatusSettings
    }
}

/*
 * Assembles the backup pipeline. A Scrypt instance feeds BackupEncoderFactory, whose create()
 * yields the BackupEncoder that DefaultBackupBuilder uses with the main store and the
 * backup-password settings. BackupManager then ties that builder to the network service, the
 * password validator, the file manager, a cache-directory path and the event logger. Only the
 * manager, the botched-accounts transformer and the settings container are @KeyScoped; the
 * builder, encoder, factory and validator are unscoped and are rebuilt whenever they are injected.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import com.yandex.auth.authenticator.backup.BackupBuilder
import com.yandex.auth.authenticator.backup.BackupEncoder
import com.yandex.auth.authenticator.backup.BackupEncoderFactory
import com.yandex.auth.authenticator.backup.BackupManager
import com.yandex.auth.authenticator.backup.BotchedAccountsTransformer
import com.yandex.auth.authenticator.backup.DefaultBackupBuilder
import com.yandex.auth.authenticator.backup.IPasswordValidator
import com.yandex.auth.authenticator.backup.PasswordValidator
import com.yandex.auth.authenticator.backup.Scrypt
import com.yandex.auth.authenticator.data_source.IServicesNetworkDataSource
import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.file_system.Path
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.BackupPath
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.settings.CheckBackupPasswordSettingsContainer
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainStore
import dagger.Module
import dagger.Provides
import java.io.File

@Module
object BackupModule {
    @Provides
    fun provideBackupBuilder(
        store: MainStore,
        encoder: BackupEncoder,
        checkBackupPasswordSettings: CheckBackupPasswordSettingsContainer,
    ): BackupBuilder =
        DefaultBackupBuilder(store, encoder, checkBackupPasswordSettings)

    /**
     * Delegates to the factory. Because this provider is unscoped, each request for an encoder
     * calls create() again.
     */
    @Provides
    fun provideBackupEncoder(backupEncoderFactory: BackupEncoderFactory): BackupEncoder {
        return backupEncoderFactory.create()
    }

    @Provides
    fun provideBackupEncoderFactory(script: Scrypt): BackupEncoderFactory {
        return BackupEncoderFactory(script)
    }

    /**
     * The constructor takes the file manager first, which differs from this method's parameter
     * order. Keep the argument order aligned with the constructor when either signature changes.
     */
    @Provides
    @KeyScoped
    fun provideBackupManager(
        networkService: NetworkService,
        backupBuilder: BackupBuilder,
        passwordValidator: IPasswordValidator,
        fileManager: IFileManager,
        @BackupPath backupPath: Path,
        eventLogger: EventLogger
    ): BackupManager = BackupManager(
        fileManager,
        networkService,
        backupBuilder,
        passwordValidator,
        backupPath,
        eventLogger
    )


    /**
     * The backup path is a "backup" subfolder of the cache directory, which Android may clear when
     * storage runs low. Contents there are not guaranteed to persist.
     */
    @Provides
    @BackupPath
    fun provideBackupPath(@ApplicationContext context: Context): Path =
        Path(File(context.cacheDir, "backup"))

    @Provides
    @KeyScoped
    fun provideBotchedAccountsTransformer(
        servicesNetworkDataSource: IServicesNetworkDataSource
    ): BotchedAccountsTransformer =
        BotchedAccountsTransformer(servicesNetworkDataSource)

    /**
     * Like the ratings container, returns the settings object itself, typed as
     * CheckBackupPasswordSettingsContainer, so the backup builder reads the same settings
     * instance.
     */
    @Provides
    @KeyScoped
    fun provideCheckBackupPasswordSettingsContainer(
        settings: ISettings
    ): CheckBackupPasswordSettingsContainer = settings

    @Provides
    fun providePasswordValidator(networkService: NetworkService): IPasswordValidator =
        PasswordValidator(networkService)
}

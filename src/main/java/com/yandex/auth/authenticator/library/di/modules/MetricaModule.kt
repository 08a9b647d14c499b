/*
 * Supplies analytics identifiers and the app status reporting chain. The uuid and device id are
 * read from a Metrica instance taken from MetricaOwner, and the package name comes from the
 * application context. Each identifier is offered both as a plain value and as a provider. App
 * status flows from a generator that gathers protection type, old database presence, theme and
 * account states from the file system, secure storage and the repository, through a serializer,
 * into a reporter that logs via EventLogger. Nothing here is scoped, so each injection builds new
 * objects and reads Metrica again.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.library.deps.MetricaOwner
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.metrica.KeyOldDatabaseExistenceProvider
import com.yandex.auth.authenticator.library.metrica.KeyProtectionTypeProvider
import com.yandex.auth.authenticator.library.metrica.Metrica
import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaReporter
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReportGenerator
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReporter
import com.yandex.auth.authenticator.metrics.app_status.FileSystemStoredAccountsStateProvider
import com.yandex.auth.authenticator.metrics.app_status.OldDatabaseExistenceProvider
import com.yandex.auth.authenticator.metrics.app_status.ProtectionTypeProvider
import com.yandex.auth.authenticator.metrics.app_status.SecretsStoredAccountsStateProvider
import com.yandex.auth.authenticator.models.DeviceData
import com.yandex.auth.authenticator.models.DeviceDataProvider
import com.yandex.auth.authenticator.models.DeviceId
import com.yandex.auth.authenticator.models.DeviceIdProvider
import com.yandex.auth.authenticator.models.PackageName
import com.yandex.auth.authenticator.models.PackageNameProvider
import com.yandex.auth.authenticator.models.Uuid
import com.yandex.auth.authenticator.models.UuidProvider
import com.yandex.auth.authenticator.models.provider
import com.yandex.auth.authenticator.repository.IAccountsRepository
import com.yandex.auth.authenticator.serializing.AppStatusReportSerializer
import com.yandex.auth.authenticator.settings.AppStatusSettings
import com.yandex.auth.authenticator.settings.ThemeSettings
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
object MetricaModule {

    @Module
    interface Bindings {

        @Binds
        fun bindOldDatabaseExistenceProvider(
            impl: KeyOldDatabaseExistenceProvider
        ): OldDatabaseExistenceProvider

        @Binds
        fun bindProtectionTypeProvider(
            impl: KeyProtectionTypeProvider
        ): ProtectionTypeProvider

        /**
         * The parameter type is fully qualified because the imported name EventLogger refers to
         * the interface being bound, not to the library implementation.
         */
        @Binds
        fun bindEventLogger(
            impl: com.yandex.auth.authenticator.library.metrica.EventLogger
        ): EventLogger
    }

    /**
     * The Uuid is built once, at the moment this provider is created, and passed to provider as a
     * value. A change to metrica.uuid made later cannot show up through this provider instance.
     */
    @Provides
    fun providesUuidProvider(
        metrica: Metrica
    ): UuidProvider {
        return provider(Uuid(metrica.uuid))
    }

    /**
     * Because this method is unscoped, metrica.uuid is read anew on every injection of Uuid.
     */
    @Provides
    fun providesUuid(
        metrica: Metrica
    ): Uuid {
        return Uuid(metrica.uuid)
    }

    /**
     * Like the uuid provider, the device id is captured once as a value when this provider is
     * built.
     */
    @Provides
    fun providesDeviceIdProvider(
        metrica: Metrica
    ): DeviceIdProvider {
        return provider(DeviceId(metrica.deviceId))
    }

    @Provides
    fun providesDeviceId(
        metrica: Metrica
    ): DeviceId {
        return DeviceId(metrica.deviceId)
    }

    /**
     * This uses the extension form of provider on an already built PackageName, which holds the
     * package name the context reports.
     */
    @Provides
    fun providesPackageNameProvider(
        @ApplicationContext context: Context
    ): PackageNameProvider {
        return PackageName(context.packageName).provider()
    }

    /**
     * The EventLogger bound to the library implementation is passed as metricaReporter, so reports
     * go straight through it and not through the IMetricaReporter built by provideMetricaReporter.
     */
    @Provides
    fun provideAppStatusReporter(
        eventLogger: EventLogger,
        appStatusReportGenerator: AppStatusReportGenerator,
        appStatusReportSerializer: AppStatusReportSerializer,
        settings: AppStatusSettings,
        uuidProvider: UuidProvider,
    ): AppStatusReporter {
        return AppStatusReporter(
            metricaReporter = eventLogger,
            appStatusReportGenerator = appStatusReportGenerator,
            serializer = appStatusReportSerializer,
            settings = settings,
            uuidProvider = uuidProvider
        )
    }

    @Provides
    fun providesAppStatusReportSerializer(): AppStatusReportSerializer {
        return AppStatusReportSerializer()
    }

    /**
     * Account state comes from two storage-backed providers plus the repository, so the generated
     * report can put the file system, secure storage and repository views side by side.
     */
    @Provides
    fun providesAppStatusReportGenerator(
        protectionTypeProvider: ProtectionTypeProvider,
        oldDatabaseExistenceProvider: OldDatabaseExistenceProvider,
        themeSettings: ThemeSettings,
        appStatusSettings: AppStatusSettings,
        fileSystemStoredAccountsStateProvider: FileSystemStoredAccountsStateProvider,
        secretsStoredAccountsStateProvider: SecretsStoredAccountsStateProvider,
        accountsRepository: IAccountsRepository
    ): AppStatusReportGenerator {
        return AppStatusReportGenerator(
            protectionTypeProvider = protectionTypeProvider,
            hasOldDatabaseProvider = oldDatabaseExistenceProvider,
            themeSettings = themeSettings,
            appStatusSettings = appStatusSettings,
            fileSystemAccountsProvider = fileSystemStoredAccountsStateProvider,
            secretsAccountsProvider = secretsStoredAccountsStateProvider,
            accountsRepository = accountsRepository
        )
    }

    @Provides
    fun provideFileSystemStoredAccountsStateProvider(
        accountsDataSource: IAccountsFileSystemDataSource
    ): FileSystemStoredAccountsStateProvider {
        return FileSystemStoredAccountsStateProvider(accountsDataSource)
    }

    @Provides
    fun provideSecretsStoredAccountsStateProvider(
        secretsDataSource: ISecretsSecureStorageDataSource
    ): SecretsStoredAccountsStateProvider {
        return SecretsStoredAccountsStateProvider(secretsDataSource)
    }

    /**
     * Metrica is not created here; every request returns whatever instance MetricaOwner currently
     * holds.
     */
    @Provides
    fun provideMetrica(
        metricaOwner: MetricaOwner
    ): Metrica {
        return metricaOwner.metrica
    }

    /**
     * This wraps the same bound EventLogger, so both reporting paths end in one logger
     * implementation.
     */
    @Provides
    fun provideMetricaReporter(
        eventLogger: EventLogger
    ): IMetricaReporter {
        return MetricaReporter(eventLogger)
    }

    @Provides
    fun provideDeviceDataProvider(
        metrica: Metrica
    ): DeviceDataProvider {
        // Unlike the DeviceIdProvider above, this lambda reads metrica.deviceId each time it is
        // invoked rather than capturing it when created.
        return DeviceDataProvider {
            DeviceData.Android(metrica.deviceId)
        }
    }
}

/*
 * Assembles the services repository from a network data source and a file system data source. The
 * file source is given the app's private files directory through the @ServicesPath qualifier, and
 * a ServicesSerializer. The network source uses the network service and the device density
 * provider. Both data sources and the autoupdater are key-scoped, while the repository, serializer
 * and path are built anew per injection, so separate repositories under one key share the same
 * data sources.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import com.yandex.auth.authenticator.auto.ServicesAutoupdater
import com.yandex.auth.authenticator.data_source.IServicesFileSystemDataSource
import com.yandex.auth.authenticator.data_source.IServicesNetworkDataSource
import com.yandex.auth.authenticator.data_source.ServicesFileSystemDataSource
import com.yandex.auth.authenticator.data_source.ServicesNetworkDataSource
import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.file_system.Path
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.ServicesPath
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.repository.IServicesRepository
import com.yandex.auth.authenticator.repository.ServicesRepository
import com.yandex.auth.authenticator.serializing.ServicesSerializer
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.ui.IDeviceDensityProvider
import dagger.Module
import dagger.Provides

@Module
object ServicesModule {

    @Provides
    @KeyScoped
    fun provideServicesAutoupdater(store: MainStore): ServicesAutoupdater {
        return ServicesAutoupdater(store)
    }

    @Provides
    @KeyScoped
    fun provideServicesNetworkDataSource(
        networkService: NetworkService,
        deviceDensityProvider: IDeviceDensityProvider,
    ): IServicesNetworkDataSource {
        return ServicesNetworkDataSource(
            networkService,
            deviceDensityProvider,
        )
    }

    @Provides
    @KeyScoped
    fun provideServicesFileSystemDataSource(
        @ServicesPath servicesPath: Path,
        fileManager: IFileManager,
        serializer: ServicesSerializer,
    ): IServicesFileSystemDataSource {
        return ServicesFileSystemDataSource(
            servicesPath,
            fileManager,
            serializer,
        )
    }

    @Provides
    @ServicesPath
    fun provideServicesPath(
        @ApplicationContext context: Context,
    ): Path {
        // context.filesDir is the app-private internal storage directory; the qualifier keeps this
        // Path apart from any other Path binding in the graph.
        return Path(context.filesDir)
    }

    /**
     * Unscoped, yet the key-scoped file data source is built once per key, so it keeps the one
     * serializer it received at that point.
     */
    @Provides
    fun providesServicesSerializer(): ServicesSerializer {
        return ServicesSerializer()
    }

    @Provides
    fun provideServicesRepository(
        servicesFileSystemDataSource: IServicesFileSystemDataSource,
        servicesNetworkDataSource: IServicesNetworkDataSource
    ): IServicesRepository {
        return ServicesRepository(
            servicesFileSystemDataSource,
            servicesNetworkDataSource
        )
    }
}

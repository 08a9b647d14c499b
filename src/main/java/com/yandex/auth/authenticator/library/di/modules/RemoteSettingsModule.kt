/*
 * Supplies the remote app settings provider, which combines the network service, the platform and
 * a settings container. The container is not a separate object: its provider returns the injected
 * ISettings itself, so the container the remote settings provider receives is that same settings
 * instance.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.platform.IPlatform
import com.yandex.auth.authenticator.settings.IRemoteAppSettingsProvider
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.settings.RemoteAppSettingsContainer
import com.yandex.auth.authenticator.settings.RemoteAppSettingsProvider
import dagger.Module
import dagger.Provides

@Module
object RemoteSettingsModule {

    @Provides
    @KeyScoped
    fun provideRemoteAppSettingsContainer(
        settings: ISettings
    ): RemoteAppSettingsContainer = settings

    @Provides
    @KeyScoped
    fun provideRemoteAppSettingsProvider(
        networkService: NetworkService,
        settingsContainer: RemoteAppSettingsContainer,
        platform: IPlatform
    ): IRemoteAppSettingsProvider {
        return RemoteAppSettingsProvider(
            networkService,
            settingsContainer,
            platform
        )
    }
}

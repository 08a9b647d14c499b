/*
 * Builds the network layer. The Passport environment selects a host provider, and that provider is
 * combined with uuid, device id and package name providers into a single scoped
 * DefaultNetworkClient. The client is also exposed under the NetworkService interface through the
 * binding.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.models.DeviceIdProvider
import com.yandex.auth.authenticator.models.PackageNameProvider
import com.yandex.auth.authenticator.models.UuidProvider
import com.yandex.auth.authenticator.network.DefaultNetworkClient
import com.yandex.auth.authenticator.network.IHostProvider
import com.yandex.auth.authenticator.network.LogLevel
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.network.ProductionHostProvider
import com.yandex.auth.authenticator.network.RcHostProvider
import com.yandex.auth.authenticator.network.TestingHostProvider
import com.yandex.passport.api.KPassportEnvironment
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
object NetworkModule {

    @Module
    interface Bindings {
        /**
         * This binding is scoped and the client it binds is also scoped, so requests for
         * NetworkService and for DefaultNetworkClient resolve to the same object within a
         * component.
         */
        @Binds
        @KeyScoped
        fun bindNetworkService(
            impl: DefaultNetworkClient
        ): NetworkService
    }

    @Provides
    fun provideHostProvider(
        environment: KPassportEnvironment
    ): IHostProvider {
        // The when has no else branch, so it must cover every KPassportEnvironment value, and a
        // new value would stop compilation here. Team variants reuse the regular hosts; for
        // example, TEAM_TESTING maps to TestingHostProvider.
        return when (environment) {
            KPassportEnvironment.PRODUCTION -> ProductionHostProvider
            KPassportEnvironment.TEAM_PRODUCTION -> ProductionHostProvider
            KPassportEnvironment.TESTING -> TestingHostProvider
            KPassportEnvironment.TEAM_TESTING -> TestingHostProvider
            KPassportEnvironment.RC -> RcHostProvider
        }
    }

    @Provides
    @KeyScoped
    fun provideNetworkClient(
        hostProvider: IHostProvider,
        uuidProvider: UuidProvider,
        deviceIdProvider: DeviceIdProvider,
        packageNameProvider: PackageNameProvider,
    ): DefaultNetworkClient {
        // The identity providers are passed as providers rather than values, so the client holds
        // whatever those providers return and does not take fixed strings.
        return DefaultNetworkClient(
            logLevel = LogLevel.none,
            hostProvider = hostProvider,
            environment = NetworkService.Environment(
                uuidProvider = uuidProvider,
                deviceIdProvider = deviceIdProvider,
                packageNameProvider = packageNameProvider
            )
        )
    }
}

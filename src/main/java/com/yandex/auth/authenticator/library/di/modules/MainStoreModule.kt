/*
 * Wires the main store and the objects built around it for dependency injection. A
 * MainStoreFactory and a UseCaseProvider are made fresh on each request and fed into
 * provideMainStore. That method caches a single MainStore per @KeyScoped component.
 * NotificationsManager is built on top of that same cached store, so notifications share the
 * store's state with every other consumer of MainStore.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.data_source.IAuthorizationRequestsDataSource
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider
import com.yandex.auth.authenticator.repository.IAccountsRepository
import com.yandex.auth.authenticator.repository.IServicesRepository
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.MainStoreFactory
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.use_cases.UseCaseProvider
import dagger.Module
import dagger.Provides

@Module
object MainStoreModule {

    @Provides
    @KeyScoped
    fun provideMainStore(
        factory: MainStoreFactory,
        useCaseProvider: UseCaseProvider,
        clock: IClock,
        eventLogger: EventLogger,
        metrica: IMetricaReporter
    ): MainStore {
        return factory.create(useCaseProvider, eventLogger, clock, metrica)
    }

    /**
     * Because MainStore is scoped, the manager always receives the same store instance that the
     * rest of the component sees, and it is itself cached once per scope.
     */
    @Provides
    @KeyScoped
    fun provideNotificationsManager(
        store: MainStore
    ): NotificationsManager {
        return NotificationsManager(store)
    }

    /**
     * This method is unscoped, so each injection gets a new factory; only the MainStore it creates
     * is cached.
     */
    @Provides
    fun provideMainStoreFactory(): MainStoreFactory {
        return MainStoreFactory()
    }

    /**
     * This method is unscoped, so each request builds a new UseCaseProvider. The eight
     * collaborators are passed positionally, so their order here must match the constructor's
     * parameter order.
     */
    @Provides
    fun provideUseCaseProvider(
        networkService: NetworkService,
        settings: ISettings,
        clock: IClock,
        accountsRepository: IAccountsRepository,
        servicesRepository: IServicesRepository,
        authorizationRequestsDataSource: IAuthorizationRequestsDataSource,
        secretsSecureStorageDataSource: ISecretsSecureStorageDataSource,
        passportAccountsSource: IAccountManagerAccountsProvider,
    ): UseCaseProvider {
        return UseCaseProvider(
            networkService,
            settings,
            clock,
            accountsRepository,
            servicesRepository,
            authorizationRequestsDataSource,
            secretsSecureStorageDataSource,
            passportAccountsSource,
        )
    }

}

/*
 * Builds the experiments stack from preference-backed data stores: a main store that also takes
 * the clock, an overrides store and a current-session store. Factories produce FlagRepository from
 * those stores plus the event logger, and ExperimentsRepository from the clock, the network
 * service and a store. ExperimentsManagerImpl joins both repositories with the metrics reporter,
 * and the app-facing AppExperimentsProvider only wraps the flag repository. No provider is scoped,
 * so every injection builds fresh stores, factories and repositories.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import com.yandex.auth.authenticator.experiments.DefaultExperimentsDataStore
import com.yandex.auth.authenticator.experiments.ExperimentsDataStore
import com.yandex.auth.authenticator.experiments.ExperimentsDataStoreFactory
import com.yandex.auth.authenticator.experiments.ExperimentsManager
import com.yandex.auth.authenticator.experiments.ExperimentsManagerImpl
import com.yandex.auth.authenticator.experiments.ExperimentsRepository
import com.yandex.auth.authenticator.experiments.ExperimentsRepositoryFactory
import com.yandex.auth.authenticator.experiments.FlagRepository
import com.yandex.auth.authenticator.experiments.FlagRepositoryFactory
import com.yandex.auth.authenticator.library.deps.AppExperimentsProvider
import com.yandex.auth.authenticator.library.deps.AppExperimentsProviderImpl
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.timer.IClock
import dagger.Module
import dagger.Provides

@Module
object ExperimentsModule {
    @Provides
    fun provideAppExperimentsProvider(flagRepository: FlagRepository): AppExperimentsProvider {
        return AppExperimentsProviderImpl(flagRepository)
    }

    /**
     * Reads its preferences from getExperimentsCurrentSessionPreferences and builds the store
     * through the factory's create(). The main store below is instead constructed directly with a
     * clock.
     */
    @Provides
    fun provideExperimentsCurrentSessionDataStore(
        @ApplicationContext context: Context
    ): ExperimentsDataStore {
        return ExperimentsDataStoreFactory(
            ExperimentsDataStoreFactory.getExperimentsCurrentSessionPreferences(context)
        ).create()
    }

    /**
     * The only store constructed with the clock: a DefaultExperimentsDataStore over the main
     * experiments preferences.
     */
    @Provides
    fun provideExperimentsDataStore(
        @ApplicationContext context: Context,
        clock: IClock
    ): ExperimentsDataStore {
        return DefaultExperimentsDataStore(ExperimentsDataStoreFactory.getExperimentsPreferences(context), clock)
    }

    @Provides
    fun provideExperimentsManager(
        flagRepository: FlagRepository,
        experimentsRepository: ExperimentsRepository,
        metrica: IMetricaReporter
    ): ExperimentsManager {
        return ExperimentsManagerImpl(flagRepository, experimentsRepository, metrica)
    }

    /**
     * Built the same way as the current-session store, but over the overrides preferences.
     */
    @Provides
    fun provideExperimentsOverridesDataStore(
        @ApplicationContext context: Context
    ): ExperimentsDataStore {
        return ExperimentsDataStoreFactory(
            ExperimentsDataStoreFactory.getExperimentsOverridesPreferences(context)
        ).create()
    }

    /**
     * The repository itself comes from the factory's create(), which is given the clock, the
     * network service and one data store.
     */
    @Provides
    fun provideExperimentsRepository(
        clock: IClock,
        networkService: NetworkService,
        experimentsDataStore: ExperimentsDataStore
    ): ExperimentsRepository {
        return ExperimentsRepositoryFactory(clock, networkService, experimentsDataStore).create()
    }

    /**
     * The three stores go to the factory by position, in the order main, overrides, current
     * session. Swapping these arguments would silently change which store plays which role.
     */
    @Provides
    fun provideFlagRepository(
        experimentsDataStore: ExperimentsDataStore,
        experimentsOverrides: ExperimentsDataStore,
        experimentsCurrentSession: ExperimentsDataStore,
        eventLogger: EventLogger
    ): FlagRepository {
        return FlagRepositoryFactory(
            experimentsDataStore,
            experimentsOverrides,
            experimentsCurrentSession,
            eventLogger
        ).create()
    }

    private const val EXPERIMENTS_PREFERENCES = "experiments"
    private const val EXPERIMENTS_OVERRIDES_PREFERENCES = "experiments_overrides"
    private const val EXPERIMENTS_CURRENT_SESSION_PREFERENCES = "experiments_current_session"
}

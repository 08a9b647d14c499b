/*
 * Dagger module that maps the browser's sync and sign-in interfaces to their implementations and
 * contributes the observers for the Passport accounts observe queue. The single-parameter @Binds
 * methods only alias a type, so each implementation must be injectable elsewhere in the graph. The
 * companion object adds the one concrete @Provides method.
 */
package com.yandex.auth.browser.di

import com.yandex.auth.browser.AccountManagerDelegateUpdater
import com.yandex.auth.browser.ReloginInvokationActivityIntentProvider
import com.yandex.auth.browser.SyncOnlyReloginController
import com.yandex.auth.browser.api.unsafe.PassportAccountsObserveQueue
import com.yandex.auth.browser.api.unsafe.PassportAccountsWatcherUpdater
import com.yandex.browser.profile.login.impl.sync.ProfileLoginAccountManagerTokenFacade
import com.yandex.browser.profile.login.impl.sync.ProfileLoginStateValidator
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncActivityLauncherSingleton
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncReloginController
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncSignInSilentController
import com.yandex.browser.sync.CoreAccountManagerTokenFacade
import com.yandex.browser.sync.CoreAccountsCacheRefresher
import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.SyncOnlyStateValidator
import com.yandex.browser.sync.SyncReloginController
import com.yandex.browser.sync.SyncSignInSilentController
import com.yandex.browser.sync.SyncStateValidator
import com.yandex.browser.sync.SynchronizationReporter
import com.yandex.browser.sync.impl.CoreAccountsCacheRefresherImpl
import com.yandex.browser.sync.impl.SyncAccountManagerTokenFacade
import com.yandex.browser.sync.impl.SyncOnlySignInSilentController
import com.yandex.browser.sync.impl.SyncOnlyStateValidatorImpl
import com.yandex.browser.sync.impl.SynchronizationReporterImpl
import com.yandex.browser.sync.ui.SyncActivityLauncherSingleton
import com.yandex.browser.sync.ui.SyncActivityLauncherSingletonImpl
import com.yandex.browser.sync.ui.SyncReloginActivityIntentProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
internal interface LibBroSyncAuthAppModule {

    /**
     * Requests for SyncOnlyStateValidator resolve to SyncOnlyStateValidatorImpl, and this module
     * creates no extra object for them.
     */
    @Binds
    fun bindSyncOnlyValidator(impl: SyncOnlyStateValidatorImpl): SyncOnlyStateValidator

    @Binds
    fun bindSyncValidator(
        profileLoginValidator: ProfileLoginStateValidator,
        syncOnlyValidator: SyncOnlyStateValidator,
    ): SyncStateValidator

    @Binds
    fun bindAccountManagerTokenFacade(
        profileLoginFacade: ProfileLoginAccountManagerTokenFacade,
        syncFacade: SyncAccountManagerTokenFacade,
    ): CoreAccountManagerTokenFacade

    @Binds
    fun bindCoreAccountsCacheRefresher(
        impl: CoreAccountsCacheRefresherImpl,
    ): CoreAccountsCacheRefresher

    @Binds
    fun bindSyncReloginController(
        profileLoginController: ProfileLoginSyncReloginController,
        syncOnlyController: SyncOnlyReloginController,
    ): SyncReloginController

    @Binds
    fun bindSyncSignInSilentController(
        profileLoginController: ProfileLoginSyncSignInSilentController,
        syncOnlyController: SyncOnlySignInSilentController,
    ): SyncSignInSilentController

    @Binds
    fun bindSynchronizationReporter(
        impl: SynchronizationReporterImpl
    ): SynchronizationReporter

    @Binds
    fun bindSyncActivityLauncherSingleton(
        profileLoginLauncher: ProfileLoginSyncActivityLauncherSingleton,
        syncLauncher: SyncActivityLauncherSingletonImpl,
    ): SyncActivityLauncherSingleton

    /**
     * Sync relogin intents come from ReloginInvokationActivityIntentProvider, which lives in this
     * library's own package.
     */
    @Binds
    fun bindReloginInvokationActivityIntentProvider(
        impl: ReloginInvokationActivityIntentProvider
    ): SyncReloginActivityIntentProvider

    @Binds
    fun bindSyncManager(
        impl: SyncManagerImpl
    ): SyncManager

    companion object {
        @Provides
        @IntoSet
        fun providePassportAccountsObserveQueueObservers(
            coreAccountManagerUpdater: AccountManagerDelegateUpdater,
            passportAccountsWatcherUpdater: PassportAccountsWatcherUpdater,
        ): List<PassportAccountsObserveQueue.Observer> = listOf(
            coreAccountManagerUpdater,
            passportAccountsWatcherUpdater,
        )
    }
}

/*
 * Tells Dagger which internal implementation stands behind each Passport API interface. The module
 * declares only abstract @Binds methods, so it builds nothing itself and each implementation must
 * be injectable on its own. Some classes back more than one interface: PassportApiFacadeJavaImpl
 * backs three facades and PassportAccountsProviderImpl backs two. Whether those share one instance
 * depends on each class's own scope, not on these bindings.
 */
package com.yandex.auth.browser.di

import com.yandex.auth.browser.api.PassportAccountAttributesSetter
import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportActionsHandler
import com.yandex.auth.browser.api.PassportApiDebugFacade
import com.yandex.auth.browser.api.PassportApiFacade
import com.yandex.auth.browser.api.PassportApiTestFacade
import com.yandex.auth.browser.api.PassportConfig
import com.yandex.auth.browser.api.PassportEnvironmentProvider
import com.yandex.auth.browser.api.PassportInAppPushesInitializer
import com.yandex.auth.browser.api.account.AccountUidFactory
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistryFactory
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistryRestoreDelegate
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrarFactory
import com.yandex.auth.browser.api.unsafe.PassportAccountsObserveQueue
import com.yandex.auth.browser.api.unsafe.PassportAccountsWatcherUpdater
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider
import com.yandex.auth.browser.impl.PassportAccountAttributesSetterImpl
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl
import com.yandex.auth.browser.impl.PassportActionsHandlerImpl
import com.yandex.auth.browser.impl.PassportApiFacadeImpl
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl
import com.yandex.auth.browser.impl.PassportConfigImpl
import com.yandex.auth.browser.impl.PassportInAppPushesInitializerImpl
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl
import com.yandex.auth.browser.impl.unsafe.InternalPassportAccountsObserveQueue

import dagger.Binds
import dagger.Module

@Module
internal abstract class LibPassportAppModule {
    @Binds
    internal abstract fun bindPassportEnvironmentProvider(
        impl: InternalPassportEnvironmentProvider
    ): PassportEnvironmentProvider

    @Binds
    internal abstract fun bindPassportInappPushesInitializer(
        impl: PassportInAppPushesInitializerImpl
    ): PassportInAppPushesInitializer

    /**
     * PassportAccountsProviderImpl is also bound to PassportAccountsWatcherUpdater further down,
     * so one class answers both account queries and watcher updates.
     */
    @Binds
    internal abstract fun bindAccountsProvider(impl: PassportAccountsProviderImpl): PassportAccountsProvider

    @Binds
    internal abstract fun bindPassportActionsHandler(impl: PassportActionsHandlerImpl): PassportActionsHandler

    @Binds
    internal abstract fun bindPassportApiFacade(impl: PassportApiFacadeImpl): PassportApiFacade

    /**
     * This binding and the next two all resolve to PassportApiFacadeJavaImpl, so the Java, debug
     * and test facade types share one implementation class, and a change to it affects all three.
     */
    @Binds
    abstract fun bindPassportApiFacadeJava(impl: PassportApiFacadeJavaImpl): PassportApiFacadeJava

    @Binds
    abstract fun bindPassportApiDebugFacade(impl: PassportApiFacadeJavaImpl): PassportApiDebugFacade

    @Binds
    abstract fun bindPassportApiTestFacade(impl: PassportApiFacadeJavaImpl): PassportApiTestFacade

    @Binds
    internal abstract fun bindAccountsProviderJava(impl: PassportAccountsProviderJavaImpl): PassportAccountsProviderJava

    @Binds
    internal abstract fun bindPassportAccountAttributesSetter(
        impl: PassportAccountAttributesSetterImpl
    ): PassportAccountAttributesSetter

    /**
     * The queue's Observer type is what LibBroSyncAuthAppModule contributes, as a list holding
     * AccountManagerDelegateUpdater and PassportAccountsWatcherUpdater.
     */
    @Binds
    internal abstract fun bindPassportAccountsObserveQueue(
        impl: InternalPassportAccountsObserveQueue
    ): PassportAccountsObserveQueue

    /**
     * Through this binding, the watcher updater placed in that observer list is the same class as
     * the accounts provider.
     */
    @Binds
    internal abstract fun bindPassportAccountsWatcherUpdater(
        impl: PassportAccountsProviderImpl
    ): PassportAccountsWatcherUpdater

    /**
     * The three lazy result bindings each map one interface to its Impl class. The restore
     * delegate and registry factory bindings are public, while the registrar factory binding is
     * internal.
     */
    @Binds
    abstract fun bindLazyPassportResultLauncherRegistryRestoreDelegate(
        impl: LazyPassportResultLauncherRegistryRestoreDelegateImpl,
    ): LazyPassportResultLauncherRegistryRestoreDelegate

    @Binds
    abstract fun bindLazyPassportResultLauncherRegistryFactory(
        impl: LazyPassportResultLauncherRegistryFactoryImpl,
    ): LazyPassportResultLauncherRegistryFactory

    @Binds
    internal abstract fun bindLazyPassportResultRegistrarFactory(
        impl: LazyPassportResultRegistrarFactoryImpl,
    ): LazyPassportResultRegistrarFactory

    /**
     * PassportConfig resolves to PassportConfigImpl. The method name lacks the bind prefix used
     * elsewhere, but Dagger matches on the return type only.
     */
    @Binds
    internal abstract fun passportConfig(impl: PassportConfigImpl): PassportConfig

    @Binds
    internal abstract fun bindAccountUidFactory(impl: InternalAccountUidFactory): AccountUidFactory
}

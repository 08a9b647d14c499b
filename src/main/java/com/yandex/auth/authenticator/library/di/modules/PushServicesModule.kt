/*
 * Wires the push handling chain per key scope: a parser and a registrar for authorization
 * requests, a subscriptions observer, an account manager subscriber and the top-level push service
 * handler, plus a dedicated coroutine scope for push work. Three providers check the same flag,
 * pushSubscriptionsEnabled, and fall back to stub implementations when the config is null or the
 * flag is not true. The handler takes its collaborators through Provider so they are resolved only
 * on the enabled branch. The Bindings interface exposes the concrete parser and registrar under
 * the interfaces that the handler's Provider parameters ask for.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.MainScope
import com.yandex.auth.authenticator.library.di.PushServiceScope
import com.yandex.auth.authenticator.library.notifications.NotificationsManager
import com.yandex.auth.authenticator.library.passport.AccountManagerPushSubscriber
import com.yandex.auth.authenticator.library.passport.AccountManagerPushSubscriberStub
import com.yandex.auth.authenticator.library.passport.PassportPushSubscriber
import com.yandex.auth.authenticator.library.push.IPushServiceHandler
import com.yandex.auth.authenticator.library.push.PushServiceHandler
import com.yandex.auth.authenticator.library.push.PushServiceHandlerStub
import com.yandex.auth.authenticator.library.push.PushServiceType
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber
import com.yandex.auth.authenticator.push.AuthorizationRequestParser
import com.yandex.auth.authenticator.push.AuthorizationRequestRegistrar
import com.yandex.auth.authenticator.push.IAuthorizationRequestParser
import com.yandex.auth.authenticator.push.IAuthorizationRequestRegistrar
import com.yandex.auth.authenticator.push.IPushSubscriptionsObserver
import com.yandex.auth.authenticator.push.PushSubscriptionsObserver
import com.yandex.auth.authenticator.push.PushSubscriptionsObserverStub
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.passport.api.KPassportEnvironment
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object PushServicesModule {

    @Provides
    @KeyScoped
    fun provideAuthorizationRequestParser(): AuthorizationRequestParser {
        return AuthorizationRequestParser()
    }

    @Provides
    @KeyScoped
    fun provideAuthorizationRequestRegistrar(
        store: MainStore,
        metrica: IMetricaReporter,
    ): AuthorizationRequestRegistrar {
        return AuthorizationRequestRegistrar(store, metrica)
    }

    @Provides
    @KeyScoped
    fun providePushSubscriptionObserver(
        store: MainStore,
        accountManagerPushSubscriber: IAccountManagerPushSubscriber,
        @MainScope scope: CoroutineScope,
        config: YandexKeyConfig?,
    ): IPushSubscriptionsObserver {
        // With the flag off a stub is returned and the store, subscriber and main scope go unused;
        // the injected subscriber is then itself a stub, since it is chosen by the same flag.
        return if (config?.pushSubscriptionsEnabled == true) {
            PushSubscriptionsObserver(
                store,
                accountManagerPushSubscriber,
                scope
            )
        } else {
            PushSubscriptionsObserverStub()
        }
    }

    @Provides
    @KeyScoped
    fun providePushServiceHandler(
        config: YandexKeyConfig?,
        authorizationRequestParser: Provider<IAuthorizationRequestParser>,
        pushSubscriptionsObserver: Provider<IPushSubscriptionsObserver>,
        authorizationRequestRegistrar: Provider<IAuthorizationRequestRegistrar>,
        notificationsManager: Provider<NotificationsManager>,
        metrica: IMetricaReporter,
        @PushServiceScope scope: CoroutineScope,
    ): IPushServiceHandler {
        // Each Provider.get() is called only on this branch, so with the flag off the parser,
        // observer, registrar and notifications manager are never requested from the graph by this
        // method.
        return if (config?.pushSubscriptionsEnabled == true) {
            PushServiceHandler(
                authorizationRequestParser.get(),
                pushSubscriptionsObserver.get(),
                authorizationRequestRegistrar.get(),
                notificationsManager.get(),
                metrica,
                scope,
            )
        } else {
            PushServiceHandlerStub()
        }
    }

    @Provides
    @KeyScoped
    fun provideAccountManagerPushSubscriber(
        config: YandexKeyConfig?,
        passportPushSubscriber: PassportPushSubscriber,
        environment: KPassportEnvironment
    ): IAccountManagerPushSubscriber {
        // Same null-or-false rule as the other push providers, so the observer and the subscriber
        // it receives are either both real or both stubs.
        return if (config?.pushSubscriptionsEnabled == true) {
            AccountManagerPushSubscriber(
                passportPushSubscriber,
                environment
            )
        } else {
            AccountManagerPushSubscriberStub()
        }
    }

    /**
     * Unlike the others, this provider takes a non-null YandexKeyConfig and is unscoped, so
     * pushServiceType is read from the config on each injection.
     */
    @Provides
    fun providePushServiceType(
        config: YandexKeyConfig,
    ): PushServiceType {
        return config.pushServiceType
    }

    /**
     * Key-scoped, so all push work under one key shares this scope. SupervisorJob keeps one failed
     * child from cancelling its siblings. The empty CoroutineExceptionHandler swallows uncaught
     * exceptions from launched coroutines. Dispatchers.Main.immediate runs work on the main thread
     * without re-dispatching when already there.
     */
    @Provides
    @KeyScoped
    @PushServiceScope
    fun providePushServiceScope(): CoroutineScope {
        return CoroutineScope(
            SupervisorJob() +
                    CoroutineName("com.yandex.auth.authenticator.push_services_scope") +
                    Dispatchers.Main.immediate +
                    CoroutineExceptionHandler { _, _ -> }
        )
    }

    @Module
    interface Bindings {

        @Binds
        @KeyScoped
        fun bindAuthorizationRequestRegistrar(
            impl: AuthorizationRequestRegistrar
        ): IAuthorizationRequestRegistrar

        @Binds
        @KeyScoped
        fun bindAuthorizationRequestParser(impl: AuthorizationRequestParser): IAuthorizationRequestParser
    }
}

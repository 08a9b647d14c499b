/*
 * Supplies Passport dependencies to Dagger, with every provider scoped by KeyScoped so that each
 * component keeps one instance. Most providers pass through an object already held by an owner
 * dependency. The Passport API provider instead builds its object after setting up process-wide
 * reporting, crash handling and a host communication component. The limited API is taken from that
 * full API, so asking for it runs the full setup first.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner
import com.yandex.auth.authenticator.library.deps.PassportPushSubscriberOwner
import com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner
import com.yandex.auth.authenticator.library.deps.PassportTrackPayloadProviderOwner
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.passport.AccountManagerAccountsProvider
import com.yandex.auth.authenticator.library.passport.PassportAccountsProvider
import com.yandex.auth.authenticator.library.passport.PassportPushSubscriber
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation
import com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider
import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider
import com.yandex.passport.api.KPassportApi
import com.yandex.passport.api.limited.KPassportLimitedApi
import com.yandex.passport.internal.PassportInitialization
import com.yandex.passport.internal.impl.KPassportApiImpl
import com.yandex.passport.internal.provider.communication.HostCommunicationComponent
import com.yandex.passport.internal.provider.communication.HostProperty_Factory
import com.yandex.passport.internal.report.HostReporter
import com.yandex.passport.internal.report.initReporter
import com.yandex.passport.sloth.SlothEventSender_Factory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.internal.DoubleCheck
import dagger.internal.Providers
import io.appmetrica.analytics.impl.Ok
import ru.yandex.searchlib.util.PrefsHacksExceptionHandler

@Module
object PassportModule {

    /**
     * Holds the abstract binding in a nested interface, because Dagger binds methods have no body
     * and so cannot sit in this object's concrete providers.
     */
    @Module
    interface Bindings {
        /**
         * Makes IAccountManagerAccountsProvider resolve to AccountManagerAccountsProvider, which
         * Dagger must be able to construct on its own.
         */
        @Binds
        @KeyScoped
        fun bindAccountManagerAccountsProvider(
            impl: AccountManagerAccountsProvider
        ): IAccountManagerAccountsProvider
    }

    /**
     * Does not create a provider here; it returns the owner's existing instance, and the scope
     * keeps handing back that same reference.
     */
    @KeyScoped
    @Provides
    fun providePassportAccountsProvider(
        owner: PassportAccountsProviderOwner
    ): PassportAccountsProvider {
        return owner.passportAccountsProvider
    }

    @Provides
    @KeyScoped
    fun providePassportApi(
        @ApplicationContext context: Context,
    ): KPassportApi {
        // Sets up Passport reporting, the crash handler and the communication component before creating the API
        val reporter: Ok = initReporter(context)
        // The reporter from initReporter is created first because the host reporter, the runtime
        // checks and the API instance all use it.
        val hostReporter = HostReporter(context, reporter)
        // Replaces the default handler for every thread in the process, and does so each time a
        // new scoped component builds this API.
        Thread.setDefaultUncaughtExceptionHandler(PrefsHacksExceptionHandler(hostReporter))
        PassportInitialization.runtimeChecks(context, reporter)
        val component = HostCommunicationComponent()
        // DoubleCheck makes the HostProperty factory run at most once, on first use, and then
        // reuses that result.
        val performerProvider = DoubleCheck.provider(HostProperty_Factory())
        component.handler = DoubleCheck.provider(Providers.asDaggerProvider(SlothEventSender_Factory(performerProvider, 11)))
        // Publishes the component through a static field before the API object is constructed.
        HostCommunicationComponent.current = component
        // Passes the application context so the API does not hold on to a shorter-lived context
        // such as an activity.
        return KPassportApiImpl(context.applicationContext, reporter)
    }

    @Provides
    @KeyScoped
    fun providePassportLimitedApi(
        passportApi: KPassportApi,
    ): KPassportLimitedApi {
        // Depends on the KPassportApi binding, so the first request for the limited API also runs
        // the whole setup in providePassportApi.
        return passportApi.limitedApi
    }

    @Provides
    @KeyScoped
    fun providePassportTrackPayloadProvider(
        owner: PassportTrackPayloadProviderOwner,
    ): PassportTrackPayloadProvider {
        // Same pattern as the accounts provider, returning the owner's instance unchanged.
        return owner.passportTrackPayloadProvider
    }

    @Provides
    @KeyScoped
    fun providePassportTrackIdAuthImplementation(
        owner: PassportTrackIdAuthImplementationOwner,
    ): PassportTrackIdAuthImplementation {
        return owner.passportTrackIdAuthImplementation
    }

    @Provides
    @KeyScoped
    fun providePassportPushSubscriber(
        owner: PassportPushSubscriberOwner
    ): PassportPushSubscriber {
        return owner.passportPushSubscriber
    }
}

/*
 * Supplies the Dagger bindings for track-payload polling: a flag saying whether polling runs, the
 * fetcher, the poller and a coroutine scope for it. The flag is read by the poller provider, which
 * builds either the real poller or a no-op one. The scope and the fetcher are pulled in lazily and
 * only created when the real poller is built. Both the poller and its scope are key-scoped, so one
 * instance of each is shared within that scope. The nested Bindings interface maps the provider
 * abstraction to its adapter.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.PollingEnabled
import com.yandex.auth.authenticator.library.di.TrackPollerScope
import com.yandex.auth.authenticator.library.polling.TrackPayloadProviderAdapter
import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.polling.DummyTrackPayloadPoller
import com.yandex.auth.authenticator.polling.ITrackPayloadFetcher
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller
import com.yandex.auth.authenticator.polling.TrackPayloadFetcher
import com.yandex.auth.authenticator.polling.TrackPayloadPoller
import com.yandex.auth.authenticator.polling.TrackPayloadProvider
import com.yandex.auth.authenticator.push.IAuthorizationRequestParser
import com.yandex.auth.authenticator.push.IAuthorizationRequestRegistrar
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.timer.Timer

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
internal object TrackPayloadModule {
    /**
     * A null config gives false, and `== true` is needed because the safe call yields a nullable
     * Boolean. Both flags must be set: pollingEnabled true with picturesEnabled false gives false.
     */
    @PollingEnabled
    @Provides
    fun providePollingEnabled(config: YandexKeyConfig?): Boolean =
        config?.pollingEnabled == true && config.picturesEnabled

    @Provides
    fun provideTrackPayloadFetcher(
        networkService: NetworkService,
        trackPayloadProvider: TrackPayloadProvider,
        eventLogger: EventLogger,
    ): ITrackPayloadFetcher = TrackPayloadFetcher(networkService, trackPayloadProvider, eventLogger)

    /**
     * Taking the scope and fetcher as Lazy means that when polling is off neither the coroutine
     * scope nor the fetcher is ever created.
     */
    @KeyScoped
    @Provides
    fun provideTrackPayloadPoller(
        @PollingEnabled
        pollingEnabled: Boolean,
        @TrackPollerScope
        scope: Lazy<CoroutineScope>,
        store: MainStore,
        fetcher: Lazy<ITrackPayloadFetcher>,
        clock: IClock,
        parser: IAuthorizationRequestParser,
        registrar: IAuthorizationRequestRegistrar,
        settings: ISettings,
        reporter: IMetricaReporter,
    ): ITrackPayloadPoller = if (pollingEnabled) {
        // period is a bound property reference, so remoteAppSettings is fixed now but
        // pollingPeriod is read on each call; timerProvider creates a new Timer on every call, all
        // sharing the same clock.
        TrackPayloadPoller(
            scope = scope.get(),
            store = store,
            fetcher = fetcher.get(),
            clock = clock,
            period = settings.remoteAppSettings::pollingPeriod,
            timerProvider = { Timer(clock) },
            parser = parser,
            authorizationRequestRegistrar = registrar,
            metrica = reporter,
        )
    } else {
        // Chosen whenever the polling flag is false, so callers always get an ITrackPayloadPoller
        // and never need a null check.
        DummyTrackPayloadPoller
    }

    /**
     * Runs on Dispatchers.Main.immediate, so work already on the main thread starts without being
     * redispatched. SupervisorJob keeps one failing child from cancelling its siblings or the
     * scope itself.
     */
    @KeyScoped
    @Provides
    @TrackPollerScope
    fun provideTrackPayloadScope(): CoroutineScope =
        CoroutineScope(
            Dispatchers.Main.immediate +
                CoroutineName("com.yandex.auth.authenticator.track_payload_poller_scope") +
                SupervisorJob() +
                // Failures of polling coroutines are ignored.
                object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                    // The handler only receives uncaught exceptions from launch-style coroutines;
                    // an async failure still surfaces at its await.
                    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
                },
        )

    @Module
    interface Bindings {
        @Binds
        fun bindTrackPayloadProvider(impl: TrackPayloadProviderAdapter): TrackPayloadProvider
    }
}

/*
 * Polls for pending authorization requests tied to track ids, either across every account uid in
 * the store or for a single uid on a timer, and registers or unregisters what it finds. start()
 * watches initialized store states, turns each into a set of passport and Yandex uids, and
 * restarts fetching whenever that set changes. startForAccount() fetches for one uid each time the
 * shared timer signals and schedules the next signal from the result. Both paths log errors, parse
 * results, drop requests whose track id was marked finished, and pass the rest to the registrar;
 * two supervisor scopes let each path be stopped on its own.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.extensions.orZero
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.polling.ITrackPayloadFetcher.Result
import com.yandex.auth.authenticator.push.IAuthorizationRequestParser
import com.yandex.auth.authenticator.push.IAuthorizationRequestRegistrar
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.timer.ITimer
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.arkivanov.mvikotlin.extensions.coroutines.states

internal class TrackPayloadPoller(
    scope: CoroutineScope,
    private val store: MainStore,
    private val fetcher: ITrackPayloadFetcher,
    private val clock: IClock,
    private val period: () -> Time,
    timerProvider: () -> ITimer,
    private val parser: IAuthorizationRequestParser,
    private val authorizationRequestRegistrar: IAuthorizationRequestRegistrar,
    private val metrica: IMetricaReporter
) : ITrackPayloadPoller {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and cancelChildren in
     * stopInternal cancels only the coroutines launched here, so the scope can be reused by the
     * next start().
     */
    private val commonScope = CoroutineScope(
        scope.coroutineContext + SupervisorJob() + CoroutineName(COMMON_SCOPE_NAME)
    )

    private val accountScope = CoroutineScope(
        scope.coroutineContext + SupervisorJob() + CoroutineName(ACCOUNT_SCOPE_NAME)
    )

    /**
     * A single timer serves every startForAccount call; stopForAccountInternal resets it so that a
     * new uid begins from a fresh schedule.
     */
    private val accountTimer = timerProvider.invoke()

    // Keeps every finished track id so that later polling results for it are ignored.
    private val finishedTrackIdFlow = MutableSharedFlow<TrackId>(replay = Int.MAX_VALUE)

    /**
     * The emit runs in commonScope, so it is asynchronous and the id reaches the replay cache only
     * once that coroutine has run.
     */
    override fun markAsFinished(trackId: TrackId) {
        commonScope.launch {
            finishedTrackIdFlow.emit(trackId)
        }
    }

    override fun start() {
        // Cancels any earlier collection so only one store subscription is active at a time.
        stopInternal()
        metrica.log(MetricaEvents.StartCheckingTracks)
        commonScope.launch {
            store.states
                .filter { state -> state.initialized }
                .map { state ->
                    val yandexUids = state.accounts
                        .filterIsInstance<Account.Yandex>()
                        .mapNotNull { account -> account.uid }
                    // The union becomes a set, so a uid present in both lists counts once and
                    // distinctUntilChanged reacts only when the membership changes.
                    state.passportAccounts.map { account -> account.uid }
                        .plus(yandexUids)
                        .toSet()
                }
                .distinctUntilChanged()
                .transformLatest { uids ->
                    metrica.log(MetricaEvents.CheckTracks(uids))
                    // transformLatest cancels the fetch for the previous uid set as soon as a new
                    // set arrives.
                    emitAll(fetcher.fetch(uids))
                }
                .onEach {
                    sendMetricaOnError(it.first, it.second)
                }
                .mapNotNull { parseResult(it.first, it.second) }
                .collect { handleRequest(it.first, it.second) }
        }
    }

    override fun startForAccount(uid: Uid) {
        stopForAccountInternal()
        metrica.log(MetricaEvents.StartPollingTrack(uid))
        accountScope.launch {
            accountTimer.signal
                .transformLatest { emitAll(fetcher.fetch(uid)) }
                .onEach {
                    // A PermError leaves the timer unscheduled, so polling for this uid stops
                    // until startForAccount is called again; every other result asks for the next
                    // signal one period later.
                    rescheduleTimer(it)

                    sendMetricaOnError(uid, it)
                }
                .mapNotNull { parseResult(uid, it) }
                .collect { handleRequest(it.first, it.second) }
        }
        // Requests the first signal without a period; setNextSignalTimeIfNotSet keeps any signal
        // that is already pending.
        schedule(accountTimer)
    }

    override fun stop() = stopInternal()

    override fun stopForAccount() {
        stopForAccountInternal()
        metrica.log(MetricaEvents.StopPollingTrack)
    }

    /**
     * A null request means nothing is pending for the uid, so any earlier registration for it is
     * withdrawn.
     */
    private suspend fun handleRequest(uid: Uid, request: AuthorizationRequest?) {
        if (request != null) {
            authorizationRequestRegistrar.register(request, IAuthorizationRequestRegistrar.Source.POLLING)
        } else {
            authorizationRequestRegistrar.unregister(uid)
        }
    }

    private fun parseResult(
        uid: Uid,
        result: Result
    ): Pair<Uid, AuthorizationRequest?>? {
        return when (result) {
            is Result.Found -> {
                // takeIf turns a request whose track id is already in the finished replay cache
                // into null, which then unregisters the uid instead of registering it again.
                parser.parse(result.payload, result.type)
                    .takeIf { request -> request?.trackId !in finishedTrackIdFlow.replayCache }
                    .let { uid to it }
            }
            is Result.TooManyTrackError -> {
                // The too-many-requests entry expires five seconds after now, so a clock reading
                // of 100s yields 105s.
                val delay = 5.toDuration(DurationUnit.SECONDS)

                uid to AuthorizationRequest.tooManyRequest(uid, clock.now + Time(delay))
            }
            Result.NotFound -> {
                uid to null
            }
            is Result.TempError -> null
            is Result.PermError -> null
        }
    }

    private fun rescheduleTimer(it: Result) {
        when (it) {
            is Result.PermError -> Unit
            else -> schedule(accountTimer, period.invoke())
        }
    }

    private fun schedule(timer: ITimer, period: Time? = null) {
        timer.setNextSignalTimeIfNotSet(clock.now + period.orZero)
    }

    /**
     * Only error results are logged, tagged "Temp" or "Perm"; other results map to null and log
     * nothing.
     */
    private fun sendMetricaOnError(uid: Uid, result: Result) {
        when (result) {
            is Result.TempError -> MetricaEvents.TrackPollingError(uid, "Temp", result.throwable)
            is Result.PermError -> MetricaEvents.TrackPollingError(uid, "Perm", result.throwable)
            else -> null
        }?.let(metrica::log)
    }

    private fun stopForAccountInternal() {
        accountScope.coroutineContext.cancelChildren()
        accountTimer.reset()
    }

    private fun stopInternal() {
        commonScope.coroutineContext.cancelChildren()
    }

    private companion object {
        const val ACCOUNT_SCOPE_NAME = "com.yandex.auth.authenticator.track_payload_poller_scope.account"
        const val COMMON_SCOPE_NAME = "com.yandex.auth.authenticator.track_payload_poller_scope.common"
    }
}

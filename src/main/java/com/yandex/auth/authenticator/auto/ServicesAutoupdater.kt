/*
 * Keeps the main store's service list fresh by sending a load-services intent in a coroutine loop,
 * and exposes flows derived from store state: the services and their image URLs keyed by issuer.
 */
package com.yandex.auth.authenticator.auto

import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.models.Service
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.ServiceIntents
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ServicesAutoupdater(
    private val store: MainStore,
    private val period: Time,
    private val periodExtraAttemptIfError: Time,
    scope: CoroutineScope?
) {

    constructor(store: MainStore) : this(store, DEFAULT_PERIOD, DEFAULT_EXTRA_ATTEMPT_PERIOD, null)

    constructor(store: MainStore, period: Time, periodExtraAttemptIfError: Time) :
        this(store, period, periodExtraAttemptIfError, null)

    companion object {
        val DEFAULT_PERIOD = Time(12.toDuration(DurationUnit.HOURS))
        val DEFAULT_EXTRA_ATTEMPT_PERIOD = Time(10.toDuration(DurationUnit.MINUTES))
    }

    @Volatile
    private var isActive = true

    /**
     * Without a given scope, a main-thread scope with a SupervisorJob is built; nothing here
     * cancels it.
     */
    private val timerScope = scope ?: CoroutineScope(
        Dispatchers.Main.immediate
            + CoroutineName("com.yandex.auth.services_autoupdater")
            + SupervisorJob()
    )

    val services = store.states
        .map { it.services }

    /**
     * associateBy keeps the last service when issuers repeat.
     */
    private val serviceByIssuer = services
        .map { it.associateBy(Service::issuer) }

    /**
     * Issuers whose service has a null imageUrl are dropped.
     */
    val uriByIssuer = serviceByIssuer
        .map { it.filterValues { it.imageUrl != null }.mapValues { it.value.imageUrl } }

    init {
        // With the defaults, a cycle that finds services waits 10 minutes plus 11 hours 50
        // minutes, 12 hours in all.
        require(period > periodExtraAttemptIfError)

        timerScope.launch {
            // Retry after the short period; wait the rest of the full period only once services are loaded
            while (isActive) {
                store.accept(ServiceIntents.LoadServices)
                delay(periodExtraAttemptIfError)
                // Reads the current state snapshot, so a load still running after the short delay
                // counts as empty and is sent again.
                if (store.state.services.isNotEmpty()) {
                    delay(period - periodExtraAttemptIfError)
                }
            }
        }
    }

    fun cancel() {
        // The loop sees this only at its next check, after the pending delay ends.
        isActive = false
    }

}

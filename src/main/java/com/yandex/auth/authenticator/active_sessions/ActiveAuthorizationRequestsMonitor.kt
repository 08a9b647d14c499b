/*
 * Turns the main store's state into a flow that keeps a timer scheduled for the next expiry of an
 * authorization request. It takes the requests, filtered to one uid when one is given, and reduces
 * them to their expiry times. On each timer signal it picks the earliest expiry still after now
 * and sets that as the next signal time. The flow is cold, so this runs only while it is
 * collected.
 */
package com.yandex.auth.authenticator.active_sessions

import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.filterByUid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.timer.ITimer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import com.arkivanov.mvikotlin.extensions.coroutines.states

class ActiveAuthorizationRequestsMonitor(
    store: MainStore,
    private val timer: ITimer,
    private val clock: IClock,
    private val uid: Uid? = null
) {

    /**
     * Each emission is Unit; collectors only learn that the schedule was re-evaluated.
     */
    val signal =
        store.states
            .map {
                it.authorizationRequests
            }
            .mapNotNull { requests ->
                uid?.let { requests.filterByUid(it) } ?: requests
            }
            .map { requests -> requests.map { it.expiresAt } }
            .distinctUntilChanged()
            .combine(timer.signal) { expiresAtCollection, _ ->
                val now = clock.now
                // With expiries 10, 20 and 30 and now at 15, this yields 20. If none lies after
                // now, it yields null and no next signal is set.
                expiresAtCollection.filter { it > now }.minOrNull()
            }
            .map { nextTime: Time? ->
                if (nextTime != null) timer.setNextSignalTime(nextTime)
            }

    init {
        // Requests a tick at the current time, because combine emits only after both the expiry
        // list and timer.signal have produced a value.
        timer.setNextSignalTime(clock.now)
    }
}

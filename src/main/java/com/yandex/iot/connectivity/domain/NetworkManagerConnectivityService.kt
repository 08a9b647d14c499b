/*
 * Turns network-availability callbacks from NetworkManager21 into NetworkConnectivityIntent values
 * for the intents consumer. start waits one second, then builds a state flow seeded with the
 * current availability and collects it on the main dispatcher. Each value goes to consumeIfNeeded,
 * which reports an event and forwards an intent only when availability has changed. A second
 * coroutine watches reload requests and, on main, sends a true intent when the network is up.
 * lastCheckResult is written only by consumeIfNeeded.
 */
package com.yandex.iot.connectivity.domain

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.connectivity.state.NetworkReloadRequest
import com.yandex.iot.report.domain.ConnectivityEvent
import com.yandex.iot.report.domain.EventReporter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class NetworkManagerConnectivityService(
    internal val coroutineDispatchers: IotSdkCoroutineDispatchers,
    internal val networkManager: NetworkManager21,
    private val intents: SuspendConsumer<NetworkConnectivityIntent>,
    private val reloadRequests: Flow<NetworkReloadRequest>,
    private val eventReporter: EventReporter,
    private val coroutineScope: SdkCoroutineScope,
) : AsyncService {

    override val name: String
        get() = "NetworkManagerConnectivityService"
    /**
     * Null until the first check, so the first value only seeds it and forwards no intent.
     */
    private var lastCheckResult: Boolean? = null

    override suspend fun start(params: ServiceParams) {
        delay(1000)
        // The seed is read synchronously, so the collector's first value is the current state. A
        // StateFlow drops a value equal to the previous one, so repeated callbacks with the same
        // availability do not reach consumeIfNeeded again.
        val networkAvailability = networkAvailabilityFlow(networkManager)
            .stateIn(coroutineScope + coroutineDispatchers.main, SharingStarted.Lazily, networkManager.isNetworkAvailable())
        CoroutineScope(coroutineDispatchers.main).launch {
            networkAvailability.collect { isNetworkAvailable ->
                consumeIfNeeded(isNetworkAvailable)
            }
        }
        // Only requests that ask for a reload pass; the consumed one-shot's empty value does not.
        val filteredReloadRequests = reloadRequests.filter { it.isReloadRequested }
        CoroutineScope(coroutineDispatchers.default).launch {
            filteredReloadRequests.collect {
                withContext(coroutineDispatchers.main) {
                    // Availability is read again at delivery time, so a reload while offline sends
                    // nothing.
                    if (networkManager.isNetworkAvailable()) {
                        intents.consume(NetworkConnectivityIntent(true))
                    }
                }
            }
        }
    }

    private fun networkAvailabilityFlow(networkManager: NetworkManager21): Flow<Boolean> = callbackFlow {
        val subscription = networkManager.subscribe { isAvailable -> trySend(isAvailable) }
        // Keeps the flow open until its collector is cancelled, then closes the callback
        // subscription.
        awaitClose { subscription.close() }
    }

    // Reports every check, but only forwards an intent when the state differs from the previous check.
    internal suspend fun consumeIfNeeded(isNetworkAvailable: Boolean) {
        eventReporter.report(ConnectivityEvent(type = "network", value = isNetworkAvailable))
        // Example: a stored true and a new false forward NetworkConnectivityIntent(false). A
        // stored true and a new true forward nothing.
        lastCheckResult?.let {
            if (it != isNetworkAvailable) {
                intents.consume(NetworkConnectivityIntent(isNetworkAvailable))
            }
        }
        lastCheckResult = isNetworkAvailable
    }
}

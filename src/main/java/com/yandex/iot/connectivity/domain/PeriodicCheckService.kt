/*
 * Repeats performCheck on the io dispatcher with a growing wait between runs, and runs forced
 * checks whenever reloadRequests emits true. The wait is kept in the period field of
 * CaptivePortalDetectionService, and the loop reads and rewrites it each round, so the instance
 * must be that subtype for the cast to succeed. start runs the periodic loop and then the reload
 * watcher in sequence, so reload requests are collected only after the loop has returned.
 */
package com.yandex.iot.connectivity.domain

import com.galraro.time.CommonTime
import com.galraro.time.time
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

/**
 * Runs checks periodically, doubling the delay between them up to a maximum,
 * and then runs forced checks on reload requests.
 */
abstract class PeriodicCheckService(
    val intents: SuspendConsumer<*>,
    val reloadRequests: Flow<Boolean>,
    val coroutineDispatchers: IotSdkCoroutineDispatchers
) : AsyncService {

    var lastCheckResult: Any? = null

    init {
        time(seconds = 30)
    }

    /**
     * Called with false by the periodic loop and with true for each true reload request.
     */
    protected abstract suspend fun performCheck(forced: Boolean)

    override suspend fun start(params: ServiceParams) {
        startPeriodicChecking()
        startWatchForForcedChecking()
    }

    suspend fun startPeriodicChecking() {
        while (coroutineContext.isActive) {
            withContext(coroutineDispatchers.io) {
                performCheck(false)
            }
            val service = this as CaptivePortalDetectionService
            // A zero or negative period restarts the schedule at INITIAL_DELAY.
            if (service.period <= 0L) {
                service.period = CaptivePortalDetectionService.INITIAL_DELAY
            }
            // Waits the current period; the next one is twice as long, capped at MAX_DELAY
            val period = service.period
            service.period = CommonTime((period.toDouble() * 2.0f).roundToLong()).run {
                val maxDelay = CommonTime(CaptivePortalDetectionService.MAX_DELAY)
                if (this > maxDelay) {
                    maxDelay
                } else {
                    this
                }
            }.durationMs
            // Sleeps for the value read before doubling: with a period of 1500, this waits 1500 ms
            // and leaves 3000 for the next round.
            delay(period)
        }
    }

    private suspend fun startWatchForForcedChecking() {
        reloadRequests
            .filter { it }
            .collect { performCheck(true) }
    }
}

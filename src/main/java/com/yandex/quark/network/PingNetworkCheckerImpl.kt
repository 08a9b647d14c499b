/*
 * Runs a background ping loop once started. Each round waits until the config is enabled, pings
 * with retries, turns the response timings into a latency or an error, reports that to the
 * listener, then sleeps. The loop lives in its own supervisor scope on the default dispatcher,
 * while each ping runs on the IO dispatcher. The config flow is the shared state read at the start
 * of each round.
 */
package com.yandex.quark.network

import com.yandex.iot.js.JsSerializers
import com.yandex.quark.QuarkLifecycleObserver
import com.yandex.quark.utils.Dispatchers
import com.yandex.quark.utils.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Response

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class PingNetworkCheckerImpl(
    private val listener: MetricaPingListener,
    private val dispatchers: Dispatchers,
) : QuarkLifecycleObserver {

    private val scope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)
    private val config = MutableStateFlow(PingNetworkCheckerConfig())

    /**
     * Each call launches another loop in the same scope.
     */
    @Synchronized
    override fun onStart() {
        scope.launch {
            while (true) {
                // Suspends until the config is enabled. The value read here also supplies the
                // delay used at the end of this round.
                val newConfig = config.first { it.isEnabled }

                val result = JsSerializers().doCheck().map(PingNetworkChecker::PingInfo)

                when (result) {
                    is Result.Success -> listener.reportSuccess(
                        value = result.obj.latency.inWholeMilliseconds,
                    )

                    is Result.Failure -> listener.reportError(
                        message = result.error.toString(),
                    )
                }
                // The delay follows both successes and failures.
                delay(newConfig.delayBetweenChecks)
            }
        }
    }

    // Pings up to three times, doubling the pause between attempts up to two seconds
    private suspend fun JsSerializers.doCheck(): Result<Duration, PingNetworkChecker.PingError> =
        withContext(dispatchers.io) {
            // After the first failure it waits 500 ms and after the second 1000 ms, and no wait
            // follows the third, so with three tries the 2000 ms cap never limits a pause.
            val tryCount = 3
            val maxDelayMs = 2000L
            var delayMs = 500L
            var lastResult: Result<Duration, PingNetworkChecker.PingError>? = null
            repeat(tryCount) { attempt ->
                val result = when (val pingResult = ping()) {
                    is Result.Success -> pingResult.obj.use { handleResponse(it) }
                    is Result.Failure -> Result.Failure(
                        PingNetworkChecker.PingError.Network(pingResult.error.message, pingResult.error.cause),
                    )
                }
                // A success leaves withContext at once. A failure is kept as the latest error.
                when (result) {
                    is Result.Success -> return@withContext result
                    is Result.Failure -> {
                        lastResult = result
                        if (attempt < tryCount - 1) {
                            delay(delayMs)
                            delayMs = (delayMs * 2).coerceAtMost(maxDelayMs)
                        }
                    }
                }
            }
            // With three tries lastResult is always set here, so this error can be thrown only if
            // tryCount were zero.
            lastResult ?: error("Last result is null")
        }

    private fun handleResponse(response: Response): Result<Duration, PingNetworkChecker.PingError> {
        if (response.isSuccessful) {
            // Latency is the gap between OkHttp's send and receive timestamps, so a request sent
            // at 1000 ms and answered at 1120 ms gives 120 ms.
            return Result.Success((response.receivedResponseAtMillis - response.sentRequestAtMillis).milliseconds)
        }
        // Any status outside 2xx becomes a Backend error with that code and message.
        return Result.Failure(PingNetworkChecker.PingError.Backend(response.code, response.message))
    }
}

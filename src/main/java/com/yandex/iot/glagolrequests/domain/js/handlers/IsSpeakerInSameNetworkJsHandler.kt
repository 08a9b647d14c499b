/*
 * Answers a JavaScript promise asking whether a speaker is reachable on the local network by
 * running a connection discovery in a coroutine on the UI scope. Each call tears down the previous
 * discovery and job. It then starts one job that builds a fresh ConnectionDiscovery and launches
 * three children: a collector for the local list, a collector for the connection result, and a
 * timeout. All three get the same boolean flag, and the collectors and timeout get the discovery
 * scope, so whichever acts first can complete the promise and cancel the others.
 */
package com.yandex.iot.glagolrequests.domain.js.handlers

import android.content.Context
import com.galraro.cookies.concept.Either
import com.galraro.time.time
import com.yandex.iot.js.Promise
import com.yandex.iot.authorization.di.TokenProvider
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.glagolrequests.domain.js.dto.SpeakerInfo
import com.yandex.iot.glagolrequests.domain.js.dto.SpeakerNetworkError
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.report.domain.EventReporter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.yandex.quasar.glagol.ConnectionDiscovery
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.report.domain.`Event$ParamsReport`

class IsSpeakerInSameNetworkJsHandler(
    private val context: Context,
    private val coroutineScope: UiCoroutineScope,
    private val tokenProvider: TokenProvider,
    private val glagolReporter: GlagolReporter,
    private val eventReporter: EventReporter
) :
    AbstractPromiseJsHandler(
        SpeakerInfoParser,
        BooleanResultSerializer,
        SpeakerNetworkErrorSerializer
    ) {

    /**
     * The job and discovery from the most recent call; each new call replaces both, so only one
     * discovery runs at a time.
     */
    private var currentDiscoveryJob: Job? = null
    private var currentConnectionDiscovery: ConnectionDiscovery? = null

    override fun handle(parsed: Any?, promise: Promise) {
        val body = parsed as SpeakerInfo?
        val speakerInfo = body!!
        try {
            // A failure while closing is only reported, so the new discovery still starts.
            currentConnectionDiscovery?.close()
        } catch (error: Exception) {
            report(mapOf("warning" to "Error closing previous connection discovery: $error"))
        }
        currentDiscoveryJob?.cancel()
        currentConnectionDiscovery = null
        currentDiscoveryJob = null
        currentDiscoveryJob = coroutineScope.launch {
            // Cancelling this scope stops every discovery flow at once
            val discoveryScope = this
            val discovery = ConnectionDiscovery(
                context,
                tokenProvider,
                glagolReporter,
            )
            currentConnectionDiscovery = discovery
            // A mutable flag shared by both collectors and the timeout, marking that the promise
            // has been settled.
            val deviceFound = Ref.BooleanRef()
            launch {
                discovery.localResult.collect(
                    DiscoveryListCollector(
                        deviceFound,
                        discoveryScope,
                        this@IsSpeakerInSameNetworkJsHandler,
                        promise,
                        speakerInfo
                    )
                )
            }
            launch {
                discovery.connectionResult.collect(
                    DiscoveryItemCollector(
                        deviceFound,
                        this@IsSpeakerInSameNetworkJsHandler,
                        speakerInfo,
                        discoveryScope,
                        promise
                    )
                )
            }

            launch {
                delay(DISCOVERY_TIMEOUT)
                // The flag check keeps the timeout from completing a promise that has already been
                // settled.
                if (!deviceFound.element) {
                    deviceFound.element = true
                    report(mapOf("flow" to "timeout"))
                    // The timeout resolves the promise with a SpeakerNetworkError, passed as the
                    // Right value.
                    promise.complete(`Either$Right`<Any?, Any?>(SpeakerNetworkError()))
                    discoveryScope.cancel()
                }
            }
            // Runs as soon as the three children are launched, because launch does not suspend.
            discovery.resetDiscovery()
            currentConnectionDiscovery = null
        }
    }

    /**
     * Any parse failure is mapped to the same error object the timeout sends.
     */
    override fun mapParseError(throwable: Throwable): Any {
        return SpeakerNetworkError()
    }

    companion object {
        private val DISCOVERY_TIMEOUT = time(9, 0, 23)
    }

    fun report(params: Map<String, String?>) {
        eventReporter.report(`Event$ParamsReport`("isSpeakerInSameNetwork", params))
    }
}

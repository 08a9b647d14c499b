package com.yandex.quark.network

import com.yandex.quark.analytics.Event
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.analytics.PropsEvent
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.utils.Result
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MetricaPingListenerTest {

    private val sent = mutableListOf<Map<*, *>>()

    private val metrica = object : Metrica {
        override fun sendEvent(event: Event) { sent += (event as PropsEvent).properties }
        override fun sendError(event: PropsEvent, error: Exception) = Unit
        override fun sendError(event: Event) = Unit
        override fun putEnvironmentValue(key: String, value: String) = Unit
        override fun removeEnvironmentValue(key: String) = Unit
        override fun sendUserProfileAttributes(profileAttrs: List<*>) = Unit
    }

    // The reporting listener as the outer one hands each ping result on to it.
    private val listener = MetricaPingListener(listOf(MetricaPingListener(QuarkContextImpl(metrica, null), 0)), 1)

    @Test
    fun aSuccessfulPingIsReportedWithItsLatencyInWholeMilliseconds() {
        listener.onPing(Result.Success(PingNetworkChecker.PingInfo(1500.9.milliseconds)))

        assertEquals(listOf(mapOf("latencyAtMillis" to 1500L)), sent)
    }

    @Test
    fun onlyABackendFailureCarriesTheResponseCodeAndANullNetworkMessageIsEmpty() {
        listener.onPing(Result.Failure(PingNetworkChecker.PingError.Backend(503, "down")))
        listener.onPing(Result.Failure(PingNetworkChecker.PingError.Network(null, null)))

        assertEquals(listOf(
            mapOf("error_type" to "backend_error", "error_message" to "down", "response_code" to 503),
            mapOf("error_type" to "network_error", "error_message" to "")), sent)
    }
}

package com.yandex.iot.connectivity.domain

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.report.domain.CompositeReporter
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.report.interfaces.Reporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.EmptyCoroutineContext

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class NetworkManagerConnectivityServiceTest {

    @Test
    fun everyCheckIsReportedButOnlyAChangeAfterTheFirstCheckSendsAnIntent() = runBlocking {
        val reported = mutableListOf<Map<*, *>>()
        val reporter = EventReporter(CompositeReporter(listOf(object : Reporter {
            override fun reportError(name: String, throwable: Throwable) = Unit
            override fun reportJson(name: String, json: String) = Unit
            override fun reportParams(name: String, params: Map<*, *>) { reported += params }
        })))
        val intents = mutableListOf<NetworkConnectivityIntent>()
        val service = NetworkManagerConnectivityService(
            IotSdkCoroutineDispatchers(null),
            NetworkManager21(null, reporter),
            { intents += it },
            emptyFlow(),
            reporter,
            SdkCoroutineScope(CoroutineScope(EmptyCoroutineContext)),
        )

        service.consumeIfNeeded(false)
        service.consumeIfNeeded(false)
        service.consumeIfNeeded(true)

        assertEquals(listOf(NetworkConnectivityIntent(true)), intents)
        assertEquals(listOf(false, false, true), reported.map { it["value"] })
        assertEquals("network", reported.first()["type"])
    }
}

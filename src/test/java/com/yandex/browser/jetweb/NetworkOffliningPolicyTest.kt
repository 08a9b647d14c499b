package com.yandex.browser.jetweb

import android.os.Handler
import android.os.Looper
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier
import com.yandex.browser.lib.net.NetworkExecutionValve
import java.time.Duration
import org.chromium.base.Log
import org.chromium.net.NetworkChangeNotifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class NetworkOffliningPolicyTest {

    @Test
    fun preloadingGoesOfflineOnlyWhenTheNetworkStaysLostForFiveSeconds() {
        Log.sApplicationContext = RuntimeEnvironment.getApplication()
        val handler = Handler(Looper.getMainLooper())
        val valve = NetworkExecutionValve(BrowserNetworkChangeNotifier())
        val offline = NetworkOffliningPolicy(valve, ActivityHandler { handler })
        val looper = shadowOf(Looper.getMainLooper())
        NetworkChangeNotifier.forceConnectivityState(true)
        assertEquals(false, offline.mValue)

        // A short loss passes unnoticed.
        NetworkChangeNotifier.forceConnectivityState(false)
        looper.idleFor(Duration.ofMillis(4900))
        NetworkChangeNotifier.forceConnectivityState(true)
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(false, offline.mValue)

        NetworkChangeNotifier.forceConnectivityState(false)
        looper.idleFor(Duration.ofMillis(4900))
        assertEquals(false, offline.mValue)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(true, offline.mValue)
        // Back online at once.
        NetworkChangeNotifier.forceConnectivityState(true)
        assertEquals(false, offline.mValue)
    }
}

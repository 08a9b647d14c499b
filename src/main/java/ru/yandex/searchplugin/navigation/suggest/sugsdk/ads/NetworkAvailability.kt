package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.android.websearch.net.StateChangeListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun DefaultNetworkStateProvider.waitNetworkAvailability() {
    // The early return avoids registering a listener when the network is already up.
    if (isNetworkAvailable()) return
    suspendCancellableCoroutine<Unit> { continuation ->
        val networkListener = object : StateChangeListener() {
            override fun onStateChanged() {
                if (isNetworkAvailable()) {
                    // The listener removes itself before resuming, so the continuation is resumed
                    // at most once.
                    unregisterStateChangeListener(this)
                    continuation.resume(Unit)
                }
            }
        }
        registerStateChangeListener(networkListener)
        // Cancellation also unregisters the listener, so a cancelled wait leaves none behind.
        continuation.invokeOnCancellation { unregisterStateChangeListener(networkListener) }
    }
}

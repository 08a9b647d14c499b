package com.yandex.browser.pilot.impl

import com.yandex.browser.pilot.PilotProxyServiceBridge
import kotlinx.coroutines.flow.MutableSharedFlow
import org.chromium.chrome.browser.profiles.ProfileManager

/**
 * The service's side of the pilot proxy: owns the native bridge, made on first use for the last
 * used regular profile, and hands the bridge's connection events to the running service.
 */
internal class PilotProxyNativeServiceImpl {
    /** Null until first used, and again once the service has been destroyed. */
    @JvmField var bridge: PilotProxyServiceBridge? = null

    @JvmField val coreServiceObserver = `PilotProxyNativeServiceImpl$coreServiceObserver$1`(this)

    // Events sent before the service starts collecting are kept, so none is lost.
    private val connectionEvents = MutableSharedFlow<PilotProxyNativeService.ConnectionEvent>(replay = 0, extraBufferCapacity = Int.MAX_VALUE)

    fun getOrCreateBridge(): PilotProxyServiceBridge =
        bridge ?: PilotProxyServiceBridge(ProfileManager.getLastUsedRegularProfile()).also {
            it.mObservers.addObserver(coreServiceObserver)
            bridge = it
        }

    fun sendConnectionEvent(event: PilotProxyNativeService.ConnectionEvent) {
        connectionEvents.tryEmit(event)
    }

    /** Runs for the life of the service: each connection event goes to [controller]. */
    suspend fun onStartRunning(controller: PilotServiceController) {
        connectionEvents.collect(PilotServiceControllerCollector(controller, 0))
    }
}

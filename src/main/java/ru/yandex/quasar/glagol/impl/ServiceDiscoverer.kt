/*
 * Registers one DiscoveryListener through NsdCommandsProcessor and turns NsdManager's callbacks
 * into ServiceDiscoveryEvents on a shared flow. A found service is resolved in a coroutine on the
 * given scope and is announced only after resolve returns; a failed resolve emits nothing. Lost
 * services and start or stop failures are emitted at once. start and stop pass the same listener
 * field, so stop ends the discovery that start began.
 */
package ru.yandex.quasar.glagol.impl

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.yandex.quasar.glagol.Config
import ru.yandex.quasar.glagol.logger.dt

/**
 * Browses the network for the configured service type; found services are resolved before they
 * are announced.
 */
internal class ServiceDiscoverer(
    private val coroutineScope: CoroutineScope,
    appContext: Context,
    private val config: Config,
    private val nsdCommandsProcessor: NsdCommandsProcessor,
) {

    sealed class ServiceDiscoveryEvent {
        object Started : ServiceDiscoveryEvent()
        /**
         * wasStarting is true when starting discovery failed and false when stopping it failed;
         * errorCode is NsdManager's.
         */
        data class DiscoveryFailed(val wasStarting: Boolean, val errorCode: Int) : ServiceDiscoveryEvent()
        data class ServiceFound(val serviceInfo: NsdServiceInfo) : ServiceDiscoveryEvent()
        data class ServiceLost(val serviceInfo: NsdServiceInfo) : ServiceDiscoveryEvent()
    }

    /**
     * Callbacks use tryEmit, which does not suspend: with no collector an event is dropped, since
     * there is no replay, and once 64 wait for a slow collector further events are lost.
     */
    private val events = MutableSharedFlow<ServiceDiscoveryEvent>(extraBufferCapacity = 64)

    private val listener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
            events.tryEmit(ServiceDiscoveryEvent.Started)
        }

        // Stopping emits no event.
        override fun onDiscoveryStopped(serviceType: String) {
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            events.tryEmit(ServiceDiscoveryEvent.DiscoveryFailed(true, errorCode))
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            events.tryEmit(ServiceDiscoveryEvent.DiscoveryFailed(false, errorCode))
        }

        // resolve suspends on the shared mutex, so it runs in a launched coroutine rather than on
        // the callback's thread.
        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            coroutineScope.launch {
                try {
                    // emit, unlike tryEmit, suspends when the buffer is full, so a resolved
                    // service waits rather than being dropped.
                    events.emit(ServiceDiscoveryEvent.ServiceFound(nsdCommandsProcessor.resolve(serviceInfo)))
                } catch (e: IllegalStateException) {
                    if (config.logsDiscoveryEnabled) {
                        dt("ServiceDiscoverer", "Skip ${serviceInfo.serviceName}: ${e.message}")
                    }
                }
            }
        }

        // The lost service is passed on as NsdManager reports it, without a resolve.
        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            events.tryEmit(ServiceDiscoveryEvent.ServiceLost(serviceInfo))
        }
    }

    /**
     * Every caller gets the same flow; a collector sees only events emitted after it subscribes.
     */
    fun getServiceDiscoveryEvents(): Flow<ServiceDiscoveryEvent> = events

    /**
     * Suspends while a resolve holds the mutex.
     */
    suspend fun start() {
        nsdCommandsProcessor.discoverServices(listener)
    }

    fun stop() {
        nsdCommandsProcessor.stopServiceDiscovery(listener)
    }
}

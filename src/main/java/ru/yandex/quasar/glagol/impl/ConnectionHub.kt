/*
 * Keeps one DeviceConnectionController per device address and republishes connection events as
 * flows. addDevices adds controllers only for addresses not yet mapped, passing this hub to each
 * one. notifyDeviceConnected and notifyActiveConnections emit from coroutines launched in the
 * given scope, so their callers never wait.
 */
package ru.yandex.quasar.glagol.impl

import android.content.Context

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.yandex.quasar.glagol.impl.model.DeviceUrl
import ru.yandex.quasar.glagol.logger.dt
import ru.yandex.quasar.glagol.model.DiscoveryResultItem

internal class ConnectionHub(
    private val coroutineScope: CoroutineScope,
    private val appContext: Context,
    private val connector: ConnectorImpl,
    private val token: String
) {
    /**
     * Both flows are created with no replay or buffer, so emit suspends until every current
     * collector takes the value, and values emitted with no collector are dropped.
     */
    private val _deviceConnected = MutableSharedFlow<LiveConversation>()
    private val _activeConnections = MutableSharedFlow<List<LiveConversation>>()

    // Conversations of controllers that are currently connected
    private fun getConnectedConversations(): List<LiveConversation> =
        connectionControllers.values
            .filter { it.isConnected.get() }
            .mapNotNull { it.liveConversation }

    public val activeConnections: Flow<List<LiveConversation>>
        get() = _activeConnections

    public val deviceConnected: Flow<LiveConversation>
        get() = _deviceConnected

    private val connectionControllers = ConcurrentHashMap<DeviceUrl, DeviceConnectionController>()

    fun addDevices(devices: Collection<DiscoveryResultItem>) {
        devices.forEach { device ->
            val name = device.id
            dt(TAG, "add ${device.uri} $name")
            // Keyed by DeviceUrl, so a device already present keeps its existing controller and no
            // second one is created.
            connectionControllers.getOrPut(DeviceUrl(device)) {
                dt(TAG, "create controller for $name")
                DeviceConnectionController(
                    coroutineScope,
                    name,
                    this,
                    connector,
                    appContext,
                    token,
                    device
                )
            }
        }
    }

    fun notifyActiveConnections() {
        // The snapshot is taken inside the coroutine, so it reflects controller states when the
        // coroutine runs, not when this method was called.
        coroutineScope.launch {
            _activeConnections.emit(getConnectedConversations())
        }
    }

    fun notifyDeviceConnected(liveConversation: LiveConversation) {
        coroutineScope.launch {
            _deviceConnected.emit(liveConversation)
        }
    }

    companion object {
        const val TAG = "DeviceConnector"
    }
}

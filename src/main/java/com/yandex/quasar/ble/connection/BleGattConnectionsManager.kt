/*
 * Keeps the open GATT connections in a shared list and ties a Bluetooth state broadcast receiver
 * to that list. The receiver is registered while the list is still empty, before a first
 * connection, and unregistered when unregister removes the last entry. When Bluetooth turns off,
 * onBluetoothOff closes and clears every listed connection on the coroutine scope. Operations that
 * span several list calls lock connectionsLocker.
 */
package com.yandex.quasar.ble.connection

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.galraro.logging.KLog
import com.yandex.iot.report.domain.EventReporter
import com.yandex.quasar.ble.BluetoothOffStateCallback
import com.yandex.quasar.ble.BluetoothStateBroadcastReceiver
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BleGattConnectionsManager(
    internal val coroutineScope: CoroutineScope,
    internal val analytics: EventReporter,
    activity: Activity,
) : BluetoothOffStateCallback {

    internal val context: Context = activity.applicationContext

    internal val connections = Collections.synchronizedList(mutableListOf<BleGattConnection>())
    /**
     * Makes check-then-act steps across several list calls atomic, which the synchronized list
     * alone does not do.
     */
    internal val connectionsLocker = Any()

    private val bluetoothStateBroadcastReceiver = BluetoothStateBroadcastReceiver(this)

    private val cloudAnalytics: CloudAnalytics by lazy {
        CloudAnalyticsImpl(
            analytics = analytics
        )
    }

    fun find(collection: Collection<BleGattConnection>, bluetoothDevice: BluetoothDevice): BleGattConnection? {
        synchronized(connectionsLocker) {
            return collection.find { it.address == bluetoothDevice.address }
        }
    }

    override fun onBluetoothOff() {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "Bluetooth is turned off. Post close connections task")
        }
        coroutineScope.launch {
            // Holding the lock keeps find, unregister and the empty check from seeing a partly
            // closed list.
            synchronized(connectionsLocker) {
                connections.apply {
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(2, null, "Close all connections = " + size)
                    }
                    forEach { it.close() }
                    clear()
                }
            }
        }
    }

    /**
     * Drops the connections to [address]; the receiver goes once the last one is dropped.
     */
    fun unregister(address: String) {
        val lastRemoved = synchronized(connectionsLocker) {
            // True only when this call removed something and left the list empty. With [A, B],
            // unregister(A) keeps the receiver and unregister(B) drops it.
            connections.removeAll { it.address == address } && connections.isEmpty()
        }
        if (lastRemoved) {
            context.unregisterReceiver(bluetoothStateBroadcastReceiver)
        }
    }

    fun registerReceiverIfConnectionsIsEmpty() {
        // Call this before a connection is added. Once the list holds an entry, later calls skip
        // registering.
        if (synchronized(connectionsLocker) { connections.isEmpty() }) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "This is first connection. Register broadcast receiver")
            }
            context.registerReceiver(bluetoothStateBroadcastReceiver, bluetoothStateBroadcastReceiver.intentFilter)
        }
    }
}

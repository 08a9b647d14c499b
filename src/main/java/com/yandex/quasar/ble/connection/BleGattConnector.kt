package com.yandex.quasar.ble.connection

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import com.galraro.logging.KLog
import com.yandex.quasar.ble.BleDiscoveryUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Takes one GATT client through its steps: once connected it asks for a larger MTU, then
 * discovers services, checks for the discovery service when asked to and hands the gatt on; a
 * disconnect closes the client and drops it from [manager]. Failures go to the caller's
 * onGattFail.
 */
@SuppressLint("MissingPermission")
class BleGattConnector(
    val coroutineScope: CoroutineScope,
    val gatt: BluetoothGatt,
    val manager: BleGattConnectionsManager,
) {
    private var connected = false

    /** Closes the client, drops its connection from the manager, then calls [onClosed]. */
    fun closeGatt(onClosed: () -> Unit) {
        gatt.close()
        manager.unregister(gatt.device.address)
        onClosed()
    }

    /**
     * A disconnect before any connection succeeded ends with [onStopTryingToConnect] when one is
     * given, any other disconnect with [onGattClosed].
     */
    fun onConnectionStateChange(
        status: Int,
        newState: Int,
        onGattFail: (BluetoothGatt) -> Unit,
        onGattClosed: () -> Unit,
        onStopTryingToConnect: (() -> Unit)? = null,
        onConnectedHard: () -> Unit = {},
    ) {
        when {
            newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS -> {
                connected = true
                onConnectedHard()
                if (!gatt.requestMtu(MAX_MTU)) onGattFail(gatt)
            }
            newState == BluetoothProfile.STATE_DISCONNECTED ->
                if (!connected && onStopTryingToConnect != null) {
                    closeGatt(onStopTryingToConnect)
                } else {
                    closeGatt(onGattClosed)
                }
            status != BluetoothGatt.GATT_SUCCESS -> onGattFail(gatt)
        }
    }

    /** Services are discovered once the MTU is settled. */
    fun onMtuChanged(mtu: Int, status: Int, onGattFail: (BluetoothGatt) -> Unit) {
        if (status != BluetoothGatt.GATT_SUCCESS || !gatt.discoverServices()) {
            onGattFail(gatt)
        }
    }

    /** With [attributesVerify] the gatt must hold the discovery service to pass. */
    fun onServicesDiscovered(
        status: Int,
        attributesVerify: Boolean,
        onGattFail: (BluetoothGatt) -> Unit,
        onVerificationPassed: (BluetoothGatt) -> Unit,
    ) {
        if (status != BluetoothGatt.GATT_SUCCESS ||
            attributesVerify && gatt.getService(BleDiscoveryUtils.SERVICE_UUID) == null
        ) {
            onGattFail(gatt)
        } else {
            onVerificationPassed(gatt)
        }
    }

    /** Runs [operation]; when it can't be started the gatt fails. */
    fun requestGattOperation(
        gatt: BluetoothGatt,
        startMessage: String,
        failMessage: String,
        onGattFail: (BluetoothGatt) -> Unit,
        operation: () -> Boolean,
    ) {
        KLog.i { startMessage }
        if (!operation()) {
            KLog.w { failMessage }
            onGattFail(gatt)
        }
    }

    /** The characteristic [uuid] of the discovery service, or null when either is missing. */
    fun BluetoothGatt.getDiscoveryCharacteristic(uuid: UUID): BluetoothGattCharacteristic? =
        getService(BleDiscoveryUtils.SERVICE_UUID)?.getCharacteristic(uuid)

    companion object {
        /** The largest MTU a client may ask for. */
        const val MAX_MTU = 517
    }
}

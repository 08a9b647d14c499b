/*
 * Connects to a BLE peripheral, finds the characteristic with the given UUID among the discovered
 * services, reads it over and over until the reader reports it finished, and reports the UTF-8
 * text or an error code. GATT callbacks go to the connector, which calls back into onGattFail,
 * onVerificationPassed or onGattClosed. Each outcome is stored in result and followed by a
 * disconnect. onGattClosed then unregisters the id and reports result from the coroutine scope.
 * connector must be assigned before any callback or close runs.
 */
package com.yandex.quasar.ble.connection.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log

import com.yandex.quasar.ble.connection.BleGattConnector
import com.galraro.logging.KLog
import com.yandex.quasar.ble.connection.BleGattConnection
import com.yandex.quasar.ble.connection.BleGattConnectionsManager
import com.yandex.quasar.ble.peripheral.`BleDeviceInfo$YandexBleDeviceInfo` as YandexBleDeviceInfo

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import melvirix.render.Measures

class ReadBleCharacteristicRequester(
    val coroutineScope: CoroutineScope,
    val context: Context,
    val peripheral: YandexBleDeviceInfo,
    val uuid: UUID,
    val bleGattConnectionsManager: BleGattConnectionsManager,
    val reportResult: (ReadBleCharacteristicResult) -> Unit
) : BluetoothGattCallback(), BleGattConnection {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so the owner must
     * set it before the GATT connection starts delivering callbacks.
     */
    lateinit var connector: BleGattConnector

    /**
     * Set on success or on failure, with the last write winning. It is read only in onGattClosed,
     * so the report reflects the state at close time.
     */
    var result: ReadBleCharacteristicResult? = null

    /**
     * Passed to the connector as attributesVerify; onVerificationPassed is reached only through
     * that path.
     */
    val withVerification = true

    // Reads the characteristic value chunk by chunk
    val characteristicReader = Measures('\u0000', 22)
    /**
     * Bytes from every chunk are appended in arrival order and decoded together once the reader
     * finishes.
     */
    val characteristicBytes = mutableListOf<Byte>()

    override fun close() {
        // onGattClosed is the completion, so closing still produces a report.
        connector.closeGatt(onClosed = this::onGattClosed)
    }

    /**
     * Records COMMUNICATION_ERROR and disconnects; the result is reported later, from
     * onGattClosed, not here.
     */
    fun onGattFail(gatt: BluetoothGatt) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.WARN, message = "Catch gatt problems")
        }

        result = ReadBleCharacteristicResult(
            id = peripheral.id,
            value = null,
            error = ReadBleCharacteristicErrorCode.COMMUNICATION_ERROR
        )

        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, message = "Finish reading, request disconnect")
        }
        gatt.disconnect()
    }

    private fun onGattClosed() {
        coroutineScope.launch {
            // Local copy of the mutable property, so the null check smart-casts and the value
            // cannot change while reporting.
            val result = result
            if (result == null) {
                if (KLog.delegate.isEnabled()) {
                    KLog.print(Log.WARN, message = "Gatt closed but result is undefined wtf")
                }
            } else {
                // Unregisters only when a result exists; the fallback report below does not
                // unregister.
                bleGattConnectionsManager.unregister(result.id)
            }

            if (KLog.delegate.isEnabled()) {
                KLog.print(Log.VERBOSE, message = "Report result")
            }
            // If nothing set result before the close, the caller still gets a report, with
            // UNEXPECTED_ERROR.
            reportResult(
                result
                    ?: ReadBleCharacteristicResult(
                        id = peripheral.id,
                        value = null,
                        error = ReadBleCharacteristicErrorCode.UNEXPECTED_ERROR
                    )
            )
        }
    }

    override fun getAddress(): String = connector.gatt.device.address

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, message = "Connection state change { status = $status, newState = $newState }")
        }

        // Nothing extra is done on connect; all outcomes are routed back through the callbacks
        // given here.
        connector.onConnectionStateChange(
            status,
            newState,
            onConnectedHard = {},
            onGattFail = ::onGattFail,
            onGattClosed = this::onGattClosed
        )
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, message = "Services discovered { status = $status }")
        }
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, message = "attributesVerify = $withVerification")
        }
        connector.onServicesDiscovered(
            status,
            attributesVerify = withVerification,
            onGattFail = ::onGattFail,
            onVerificationPassed = this::onVerificationPassed
        )
    }

    private fun onVerificationPassed(gatt: BluetoothGatt) {
        // Takes the first service that holds the UUID; getCharacteristic returns null for services
        // without it.
        val characteristic = gatt.services.firstNotNullOfOrNull { it.getCharacteristic(uuid) }
        // A missing characteristic and a read request that could not be started both end as a
        // communication failure.
        if (characteristic == null || !gatt.readCharacteristic(characteristic)) {
            onGattFail(gatt)
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, message = "Mtu changed { mtu = $mtu, status = $status }")
        }

        connector.onMtuChanged(mtu, status, onGattFail = ::onGattFail)
    }

    /**
     * Newer overload that also passes the value; it ignores that value and defers to the older
     * overload, where the reader takes its data from the characteristic object.
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        onCharacteristicRead(gatt, characteristic, status)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(Log.VERBOSE, message = "onCharacteristicRead: status=$status characteristic=$characteristic")
        }

        if (status != BluetoothGatt.GATT_SUCCESS) {
            return onGattFail(gatt)
        }

        // A read for any other UUID fails the whole request rather than being skipped.
        if (characteristic.uuid != uuid) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(
                    Log.WARN,
                    message = "onCharacteristicChanged with not expected characteristic: ${characteristic.uuid}"
                )
            }
            return onGattFail(gatt)
        }

        // A fresh or finished reader starts a new value
        if (characteristicReader.width == 0 || characteristicReader.finished) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(Log.VERBOSE, message = "Start to read characteristic $uuid")
            }
            // Zeroing both counters makes the reader start a new value instead of continuing the
            // previous one.
            characteristicReader.width = 0
            characteristicReader.height = 0
        }

        // Returns only this chunk's bytes; afterwards finished tells whether more chunks follow.
        val currentCharacteristicBytes = characteristicReader.read(characteristic)
        currentCharacteristicBytes.forEach(characteristicBytes::add)

        if (characteristicReader.finished) {
            // Decoding once over all chunks keeps a multi-byte UTF-8 character intact when it is
            // split across two reads.
            val textValue = characteristicBytes.toByteArray().toString(Charsets.UTF_8)

            if (KLog.delegate.isEnabled()) {
                KLog.print(Log.VERBOSE, message = "Characteristic value has been successful read")
            }
            result = ReadBleCharacteristicResult(
                id = peripheral.id,
                value = textValue,
                error = null
            )

            if (KLog.delegate.isEnabled()) {
                KLog.print(Log.VERBOSE, message = "Finish reading, request disconnect")
            }
            gatt.disconnect()
            return
        }

        // Each callback issues the request for the next chunk, so the reads run one at a time in a
        // chain until finished.
        val success = gatt.readCharacteristic(characteristic)
        if (success) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(Log.VERBOSE, message = "Reading next chunk of BLE characteristic")
            }
        } else {
            if (KLog.delegate.isEnabled()) {
                KLog.print(Log.WARN, message = "Failed to read BLE characteristic")
            }
            return onGattFail(gatt)
        }
    }
}

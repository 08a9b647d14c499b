package com.yandex.quasar.ble.connection.config

import android.bluetooth.BluetoothGattCharacteristic
import java.nio.ByteBuffer

/**
 * Sends a message to a characteristic in chunks: each [write] puts the next [mRowStride] bytes of
 * [mByteBuffer] into the characteristic's value; the buffer's position marks what has been sent.
 */
class BleCharacteristicWriter {
    var mByteBuffer: ByteBuffer? = null
    var mRowStride: Int = 0

    fun write(characteristic: BluetoothGattCharacteristic) {
        val buffer = mByteBuffer ?: return
        val chunk = ByteArray(minOf(mRowStride, buffer.remaining()))
        buffer.get(chunk)
        @Suppress("DEPRECATION")
        characteristic.value = chunk
    }
}

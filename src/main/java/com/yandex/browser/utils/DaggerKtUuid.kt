@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The UUID part of DaggerKt (blobs, device id and UUID overrides), kept apart so the tab database's
// converters and the id providers do not wait on the rest of the file.
package com.yandex.browser.utils

import android.text.TextUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import java.nio.ByteBuffer
import java.util.UUID
import org.chromium.base.CommandLine

/**
 * Big-endian: bytes 0 to 7 form the most significant half and bytes 8 to 15 the least. Any length
 * other than 16 throws.
 */
fun blobToUuid(blob: ByteArray): UUID {
    if (blob.size == 16) {
        val mostSignificant = ByteBuffer.wrap(blob, 0, 8)
        val leastSignificant = ByteBuffer.wrap(blob, 8, 8)
        return UUID(mostSignificant.long, leastSignificant.long)
    }
    throw IllegalArgumentException("Blob has to contain 16 bytes")
}

/**
 * Round-trips with blobToUuid. A null uuid gives an empty array, which blobToUuid rejects.
 */
fun bytes(uuid: UUID?): ByteArray {
    if (uuid != null) {
        return uuidSignificantBitsToBlob(uuid.mostSignificantBits, uuid.leastSignificantBits)
    }
    return ByteArray(0)
}

fun uuidSignificantBitsToBlob(mostSignificantBits: Long, leastSignificantBits: Long): ByteArray {
    val buffer = ByteBuffer.allocate(16)
    buffer.putLong(mostSignificantBits)
    // Absolute put at index 8 after the relative put at index 0, so the 16 bytes are filled in
    // big-endian order.
    buffer.putLong(8, leastSignificantBits)
    return buffer.array()
}

/**
 * The stored preference wins over the command-line switch. An empty value counts as unset, and
 * null means neither source is set.
 */
fun getDeviceIdOverride(): String? {
    val deviceId = CommonPreferences.getStringOrEmpty("fake_device_id")

    if (!TextUtils.isEmpty(deviceId)) {
        return deviceId
    }

    val switchValue = CommandLine.sInstance.getSwitchValue("device_id")
    if (!TextUtils.isEmpty(switchValue)) {
        return switchValue
    }
    return null
}

fun getUUIDOverride(): String? {
    val uuid = CommonPreferences.getStringOrEmpty("fake_uuid")

    if (!TextUtils.isEmpty(uuid)) {
        return uuid
    }

    val switchValue = CommandLine.sInstance.getSwitchValue("uuid")
    if (!TextUtils.isEmpty(switchValue)) {
        return switchValue
    }
    return null
}

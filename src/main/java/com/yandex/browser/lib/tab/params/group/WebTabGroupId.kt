/*
 * Tab group id wrapping a UUID that serializes itself into a fixed binary form.
 */
package com.yandex.browser.lib.tab.params.group

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.UUID

data class WebTabGroupId(val value: UUID) : TabGroupId() {
    /**
     * The output is always 20 bytes: a 4-byte int followed by two 8-byte longs, written big-endian
     * by DataOutputStream.
     */
    override fun serialize(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            val stream = DataOutputStream(byteArrayOutputStream)
            stream.use {
                // Group type tag, followed by the UUID bits
                stream.writeInt(2)
                stream.writeLong(value.mostSignificantBits)
                stream.writeLong(value.leastSignificantBits)
                stream.flush()
                // Returning inside use still closes the stream afterwards.
                return byteArrayOutputStream.toByteArray()
            }
        } catch (ex: IOException) {
            // Any I/O failure is rethrown as the group-specific exception, so callers handle just
            // one error type.
            throw TabGroupSerializationException(ex)
        }
    }
}

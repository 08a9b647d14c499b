/*
 * Presents a native data pointer as Data, reading the binary form eagerly and the JSON form
 * lazily. Native failures are logged and become null representations.
 */
package com.yandex.quark.capability.mapper.internal.jni

import com.yandex.quark.capability.Data
import com.yandex.quark.jni.NativeException
import com.yandex.quark.logger.Logger
import com.yandex.quark.utils.jni.NativeSharedPtr

internal class NativeData(
    private val nativeDataPtr: NativeSharedPtr,
    logger: Logger
) : Data {

    /**
     * This is read during construction, so a failure is logged once and every later call returns
     * null.
     */
    private val binary: ByteArray? = try {
        NativeDataNativeMethods.getBinaryRepresentation(nativeDataPtr.address)
    } catch (error: NativeException) {
        logger.error(TAG, "Failed to get binary representation: ${error.message}")
        null
    }

    /**
     * This is fetched on first access only, and NONE mode does no locking across threads. A failed
     * read is cached as null and is not retried.
     */
    private val json: String? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            NativeDataNativeMethods.getJsonRepresentation(nativeDataPtr.address)
        } catch (error: NativeException) {
            logger.error(TAG, "Failed to get json representation: ${error.message}")
            null
        }
    }

    override fun getBinaryRepresentation(): ByteArray? = binary

    override fun getJsonRepresentation(): String? = json

    private companion object {
        private const val TAG = "NativeData"
    }
}

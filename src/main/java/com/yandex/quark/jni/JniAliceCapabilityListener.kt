/*
 * Callbacks the native Alice capability invokes with serialized state, events, responses and
 * errors; onAliceResponse may throw JSONException.
 */
package com.yandex.quark.jni

import org.json.JSONException

internal interface JniAliceCapabilityListener {
    fun onCapabilityStateChanged(state: ByteArray)

    fun onCapabilityEvent(event: ByteArray)

    @Throws(JSONException::class)
    fun onAliceResponse(payload: ByteArray)

    fun onAliceStateChanged(payload: ByteArray)

    fun onAliceError(code: Byte, message: String)
}

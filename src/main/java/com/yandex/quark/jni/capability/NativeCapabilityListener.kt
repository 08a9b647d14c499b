/*
 * Forwards capability events and state changes to a native observer reached through the address of
 * a shared pointer. Each callback prefers the binary form of the data, falls back to JSON, and
 * sends nothing when both are null.
 */
package com.yandex.quark.jni.capability

import com.yandex.quark.capability.CapabilityListener
import com.yandex.quark.capability.Data
import com.yandex.quark.utils.jni.NativeSharedPtr

/**
 * The shared pointer is held for the listener's lifetime, and its address is read again on every
 * callback rather than stored once.
 */
internal class NativeCapabilityListener(
    private val nativeObserverPtr: NativeSharedPtr,
) : CapabilityListener {

    override fun onEvent(event: Data) {
        val address = nativeObserverPtr.address
        val binaryRepresentation = event.binaryRepresentation
        // Binary wins when both forms are present; the return ends the method, so JSON is never
        // sent as well.
        if (binaryRepresentation != null) {
            return NativeCapabilityListenerNativeMethods.onEvent(
                address,
                binaryRepresentation,
            )
        }
        val jsonRepresentation = event.jsonRepresentation
        if (jsonRepresentation != null) {
            return NativeCapabilityListenerNativeMethods.onEvent(
                address,
                jsonRepresentation,
            )
        }
    }

    override fun onStateChanged(newState: Data) {
        val address = nativeObserverPtr.address
        val binaryRepresentation = newState.binaryRepresentation
        if (binaryRepresentation != null) {
            return NativeCapabilityListenerNativeMethods.onStateChanged(
                address,
                binaryRepresentation,
            )
        }
        val jsonRepresentation = newState.jsonRepresentation
        if (jsonRepresentation != null) {
            return NativeCapabilityListenerNativeMethods.onStateChanged(
                address,
                jsonRepresentation,
            )
        }
    }
}

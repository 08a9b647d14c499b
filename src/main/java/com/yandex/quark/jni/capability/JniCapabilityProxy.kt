/*
 * Wraps a Capability for the native side, exposing its id, its current state as bytes or JSON, and
 * a wrapper around its directive handler. Listener registration is forwarded to the capability; a
 * failed registration yields Disposable.Null instead of an error.
 */
package com.yandex.quark.jni.capability

import com.yandex.quark.capability.Capability
import com.yandex.quark.capability.CapabilityListener
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.contracts.internal.context.QuarkContext
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result

class JniCapabilityProxy(
    private val capability: Capability,
    private val quarkContext: QuarkContext,
) {
    /**
     * Built once at construction, so every read returns the same wrapper around the handler the
     * capability held then.
     */
    val directiveHandler: JniDirectiveHandlerProxy =
        JniDirectiveHandlerProxy(capability.directiveHandler)
    val id: String
        get() = capability.getId_BChDJ4A()

    val binaryState: ByteArray?
        get() = capability.currentState.binaryRepresentation

    val jsonState: String?
        get() = capability.currentState.jsonRepresentation

    fun registerListener(
        listener: CapabilityListener,
    ): Disposable {
        val result = capability.registerListener(listener)
        // Only failures carrying a non-null error are logged; a failure with a null error still
        // returns Disposable.Null below.
        if (result is Result.Failure && result.error != null) {
            (quarkContext as QuarkContextImpl).logE(
                TAG,
                "Failed to register listener in capability[$capability]" +
                    " with message = Failed to register duplicate capability listener",
            )
        }
        // On failure the listener is not registered, so there is nothing to dispose
        return when (result) {
            is Result.Success -> result.obj as Disposable
            is Result.Failure -> Disposable.Null
        }
    }

    companion object {
        private const val TAG = "JniCapabilityProxy"
    }
}

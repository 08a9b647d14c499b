/*
 * Native calls for the Alice Pro capability. Registering a listener yields a binding pointer or an
 * error, and the binding's address is passed back to removeListener. checkSubscription takes only
 * the capability address.
 */
package com.yandex.quark.jni

import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr

internal interface JniAliceProCapabilityNativeMethodsApi {
    fun addListener(
        aliceProCapabilityPtr: Long,
        listener: JniAliceProCapabilityListener
    ): Result<NativeSharedPtr, QuarkNativeError>

    fun removeListener(aliceCapabilityPtr: Long, listenerPtr: Long)

    fun checkSubscription(aliceCapabilityPtr: Long)
}

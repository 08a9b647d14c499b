/*
 * Declares how an Alice Pro capability configuration is applied, yielding a native shared pointer
 * on success or a native error. The companion supplies the factory for the default implementation.
 */
package com.yandex.quark.jni

import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr

internal interface AliceProCapabilityConfigurator {
    fun configureAliceProCapability(
        config: AliceProCapabilityConfig
    ): Result<NativeSharedPtr, QuarkNativeError>

    companion object {
        // Binds the given native methods and native pointer into a
        // DefaultAliceProCapabilityConfigurator; each call creates a new instance.
        fun default(
            quarkNativeMethodsApi: QuarkNativeMethodsApi,
            quarkNativePtr: NativeSharedPtr
        ): AliceProCapabilityConfigurator = DefaultAliceProCapabilityConfigurator(
            quarkNativeMethodsApi = quarkNativeMethodsApi,
            quarkNativePtr = quarkNativePtr
        )
    }
}

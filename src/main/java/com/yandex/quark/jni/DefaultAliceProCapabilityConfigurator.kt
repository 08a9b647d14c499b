/*
 * Default configurator that forwards each configuration to the native methods together with the
 * address of the native pointer fixed at construction.
 */
package com.yandex.quark.jni

import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr

internal class DefaultAliceProCapabilityConfigurator(
    private val quarkNativeMethodsApi: QuarkNativeMethodsApi,
    private val quarkNativePtr: NativeSharedPtr
) : AliceProCapabilityConfigurator {
    /**
     * Returns the native result unchanged, and JniAliceProCapability.configure adopts the pointer
     * it carries as its new capability pointer.
     */
    override fun configureAliceProCapability(
        config: AliceProCapabilityConfig
    ): Result<NativeSharedPtr, QuarkNativeError> =
        quarkNativeMethodsApi.configureAliceProCapability(
            quarkNativePtr.address,
            aliceProCapabilityConfig = config
        )
}

package com.yandex.quark.jni

import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr

/** Gives the native Alice Pro capability pointer of a Quark instance, asking native on each call. */
class NativeAliceProCapabilityPtrProvider(
    private val nativeMethods: QuarkNativeMethodsApi,
    private val quarkNativePtr: NativeSharedPtr,
) {
    fun get(): Result<NativeSharedPtr, Throwable> = nativeMethods.getAliceProCapability(quarkNativePtr.address)
}

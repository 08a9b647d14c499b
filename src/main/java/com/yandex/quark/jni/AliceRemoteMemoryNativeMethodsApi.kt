/*
 * Native-method contract for a remote memory manager. A manager pointer is created from an arpc
 * client pointer and then passed to calls that set, read or delete the memory state, each
 * returning a Result with a native error on failure.
 */
package com.yandex.quark.jni

import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr

internal interface AliceRemoteMemoryNativeMethodsApi {
    /**
     * Returns null when no manager pointer is produced, while the other methods require a non-null
     * pointer.
     */
    fun createAliceRemoteMemoryManagerPointer(arpcClientPointer: NativeSharedPtr): NativeSharedPtr?

    fun setAliceMemoryEnabled(
        pointer: NativeSharedPtr,
        enabled: Boolean
    ): Result<Unit, QuarkNativeError>

    fun isAliceMemoryEnabled(pointer: NativeSharedPtr): Result<Boolean, QuarkNativeError>

    fun deleteAliceMemory(pointer: NativeSharedPtr): Result<Unit, QuarkNativeError>

    companion object {
        // Each call returns a fresh AliceRemoteMemoryNativeMethods instance.
        fun create() : AliceRemoteMemoryNativeMethodsApi {
            return AliceRemoteMemoryNativeMethods()
        }
    }
}

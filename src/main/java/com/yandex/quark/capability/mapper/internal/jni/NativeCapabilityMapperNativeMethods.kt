/*
 * Declares the calls that reach a native capability through a shared pointer: checking whether a
 * feature is a capability, reading its id, supported directives, current state and directive
 * handler name, sending binary or JSON directives, and adding a listener. Each call returns a
 * Result whose error side is its own NativeException subtype.
 */
package com.yandex.quark.capability.mapper.internal.jni

import com.yandex.quark.jni.NativeException
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr

internal interface NativeCapabilityMapperNativeMethods {

    /**
     * Takes a feature pointer, while every other method takes a capability pointer.
     */
    fun isNativeCapability(nativeFeaturePointer: NativeSharedPtr): Result<Boolean, NativeException.GetTypeError>

    fun extractCapabilityId(nativeCapabilityPointer: NativeSharedPtr): Result<String?, NativeException.GetIdError>

    fun extractSupportedDirectives(nativeCapabilityPointer: NativeSharedPtr): Result<List<String>?, NativeException.GetSupportedDirectivesError>

    fun extractCurrentState(nativeCapabilityPointer: NativeSharedPtr): Result<NativeSharedPtr?, NativeException.GetCurrentStateError>

    fun extractDirectiveHandlerName(nativeCapabilityPointer: NativeSharedPtr): Result<String?, NativeException.GetDirectiveHandlerNameError>

    fun handleBinaryDirective(nativeCapabilityPointer: NativeSharedPtr, name: String, rawPayload: ByteArray): Result<ByteArray?, NativeException.HandleDirectiveError>

    fun handleJsonDirective(nativeCapabilityPointer: NativeSharedPtr, name: String, rawPayload: String): Result<String?, NativeException.HandleDirectiveError>

    fun addCapabilityListener(nativeCapabilityPointer: NativeSharedPtr, listener: NativeCapabilityListener): Result<Unit,  NativeException.AddListenerError>

    companion object {
        // Java callers see this method as getDefault().
        @JvmName("getDefault")
        fun default(): NativeCapabilityMapperNativeMethods {
            // Each call creates a new instance.
            return DefaultNativeCapabilityMapperNativeMethods()
        }
    }
}

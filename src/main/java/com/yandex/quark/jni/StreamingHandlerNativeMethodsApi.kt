/*
 * Declares onHandleStreamingResponseCompleted(requestId); create returns a new
 * JniStreamingHandlerNativeMethods built from the given NativeSharedPtr.
 */
package com.yandex.quark.jni

import com.yandex.quark.utils.jni.NativeSharedPtr

internal interface StreamingHandlerNativeMethodsApi {

    fun onHandleStreamingResponseCompleted(requestId: String)

    companion object {
        fun create(quarkNativeSharedPtr: NativeSharedPtr): StreamingHandlerNativeMethodsApi {
            return JniStreamingHandlerNativeMethods(quarkNativeSharedPtr)
        }
    }
}

/*
 * Reports the completion of a streaming response to native code, using the address held by the
 * NativeSharedPtr supplied at construction.
 */
package com.yandex.quark.jni;

import androidx.annotation.NonNull;

import com.yandex.quark.utils.jni.NativeSharedPtr;

/**
 * Implementation of the {@link StreamingHandlerNativeMethodsApi} interface
 */
class JniStreamingHandlerNativeMethods implements StreamingHandlerNativeMethodsApi {

    private final NativeSharedPtr quarkNativePtr;

    public JniStreamingHandlerNativeMethods(NativeSharedPtr quarkNativePtr) {
        this.quarkNativePtr = quarkNativePtr;
    }

    private native void nativeOnHandleStreamingResponseCompleted(long quarkNativeAddr, String streamingResponse);

    @Override
    public void onHandleStreamingResponseCompleted(@NonNull String streamingResponse) {
        // The address is read from the stored pointer on each call rather than copied once in the
        // constructor.
        nativeOnHandleStreamingResponseCompleted(quarkNativePtr.address, streamingResponse);
    }
}

/*
 * Binds SpotterCapabilityNativeMethodsApi to JNI functions in the loaded native library; every
 * method is native, so the library must be loaded before any call.
 */
package com.yandex.quark.spotter;

import androidx.annotation.NonNull;

import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.Map;

class JniSpotterCapabilityNativeMethods implements SpotterCapabilityNativeMethodsApi {

    @Override
    public native NativeSharedPtr nativeCreateSpotterCapability();

    @Override
    public native void nativeSetModelPaths(long nativePointer, @NonNull Map<String, String> models);

    @Override
    public native void nativeSetSpotterWord(long nativePointer, @NonNull String spotterWord);

    @Override
    public native void nativeStart(long nativePointer);

    @Override
    public native void nativeStop(long nativePointer);

    /**
     * Holds no state; DefaultSpotterModule creates one when none is injected or when the mask
     * selects it.
     */
    public JniSpotterCapabilityNativeMethods() {}

}

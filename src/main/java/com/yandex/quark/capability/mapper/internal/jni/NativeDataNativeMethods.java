/*
 * Static JNI entry points that read a native data object, given its address, as bytes or as a
 * possibly null JSON string.
 */
package com.yandex.quark.capability.mapper.internal.jni;

import com.yandex.quark.jni.NativeException;

import org.jetbrains.annotations.NotNull;

class NativeDataNativeMethods {
    public NativeDataNativeMethods() {}

    @NotNull
    public static native byte[] getBinaryRepresentation(long nativeDataPtr) throws NativeException;

    public static native String getJsonRepresentation(long nativeDataPtr) throws NativeException;
}

/*
 * Seam between the spotter features and native code: create returns a shared pointer, and every
 * other call takes that pointer's raw address as its first argument.
 */
package com.yandex.quark.spotter;

import androidx.annotation.NonNull;

import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.Map;

public interface SpotterCapabilityNativeMethodsApi {
    NativeSharedPtr nativeCreateSpotterCapability();
    void nativeSetModelPaths(long nativePointer, @NonNull Map<String, String> models);
    void nativeSetSpotterWord(long nativePointer, @NonNull String spotterWord);
    void nativeStart(long nativePointer);
    void nativeStop(long nativePointer);
}

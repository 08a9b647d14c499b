/*
 * Wraps two native calls for the skills component so that a NativeException thrown across JNI
 * comes back as a Result.Failure holding a QuarkNativeError instead of propagating. initialize
 * yields a NativeSharedPtr, and setSkillsListener takes a raw long pointer plus a Java listener
 * object.
 */
package com.yandex.quark.skills.internal.jni;

import androidx.annotation.NonNull;

import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.jni.NativeException;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import kotlin.Unit;

class SkillsNativeMethods {

    public SkillsNativeMethods() {}

    public Result initialize() {
        try {
            // The Success payload is the NativeSharedPtr produced by native code.
            return new Result.Success(nativeInitialize());
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    public Result setSkillsListener(long skillsPtr, @NonNull JniSkillsListener listener) {
        try {
            nativeSetSkillsListener(skillsPtr, listener);
            // Success carries Unit because the native setter returns nothing.
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    private native NativeSharedPtr nativeInitialize() throws NativeException;

    private native void nativeSetSkillsListener(
            long skillsPtr,
            @NonNull JniSkillsListener listener
    ) throws NativeException;
}

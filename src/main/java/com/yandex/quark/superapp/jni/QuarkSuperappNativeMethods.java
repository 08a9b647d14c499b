/*
 * Wraps native calls that take a native handle. initialize turns a NativeException into a Failure
 * result, while the context getter passes its result through with no handling.
 */
package com.yandex.quark.superapp.jni;

import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.jni.NativeException;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

class QuarkSuperappNativeMethods {
    public QuarkSuperappNativeMethods() {}

    private native NativeSharedPtr getContext(long nativeHandle);

    public NativeSharedPtr getSuperAppContextWrapper(long nativeHandle) {
        return getContext(nativeHandle);
    }

    private native NativeSharedPtr nativeInitialize(long nativeHandle) throws NativeException;

    public Result initialize(long nativeHandle) {
        try {
            // The returned shared pointer is wrapped as the Success value.
            return new Result.Success(nativeInitialize(nativeHandle));
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }
}

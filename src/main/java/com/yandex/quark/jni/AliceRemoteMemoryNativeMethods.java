/*
 * Bridges Java calls about Alice remote memory to native methods, each given the raw address held
 * in a NativeSharedPtr. The delete, query and set operations catch NativeException and return it
 * as Result.Failure. On success they return Result.Success carrying Unit or the native boolean.
 * Creating the manager pointer is not wrapped, and the native NativeSharedPtr is returned
 * directly.
 */
package com.yandex.quark.jni;

import androidx.annotation.NonNull;

import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import kotlin.Unit;

/**
 * Implementation of {@link AliceRemoteMemoryNativeMethodsApi}
 */
class AliceRemoteMemoryNativeMethods implements AliceRemoteMemoryNativeMethodsApi {

    public AliceRemoteMemoryNativeMethods() {}

    @Override
    @NonNull
    public Result deleteAliceMemory(@NonNull NativeSharedPtr aliceRemoteMemoryManagerInternal) {
        try {
            nativeDeleteAliceMemory(aliceRemoteMemoryManagerInternal.address);
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            // The raw NativeException itself is stored in the failure, not wrapped in
            // QuarkNativeError as in the other native wrappers.
            return new Result.Failure(e);
        }
    }

    @Override
    @NonNull
    public Result isAliceMemoryEnabled(@NonNull NativeSharedPtr aliceRemoteMemoryManagerInternal) {
        try {
            // The native boolean is autoboxed into the Success value.
            return new Result.Success(nativeIsAliceMemoryEnabled(aliceRemoteMemoryManagerInternal.address));
        } catch (NativeException e) {
            return new Result.Failure(e);
        }
    }

    @Override
    @NonNull
    public Result setAliceMemoryEnabled(@NonNull NativeSharedPtr aliceRemoteMemoryManagerInternal, boolean enableMemory) {
        try {
            // The native signature takes the flag before the address, the reverse of this method's
            // parameter order.
            nativeSetAliceMemoryEnabled(enableMemory, aliceRemoteMemoryManagerInternal.address);
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure(e);
        }
    }

    @Override
    public NativeSharedPtr createAliceRemoteMemoryManagerPointer(NativeSharedPtr aliceInternal) {
        // There is no try/catch because the native declaration throws no checked exception.
        return nativeCreateAliceRemoteMemoryManager(aliceInternal.address);
    }

    private native NativeSharedPtr nativeCreateAliceRemoteMemoryManager(long aliceInternalAddress);

    private native void nativeDeleteAliceMemory(long aliceRemoteMemoryManagerInternalAddress) throws NativeException;

    private native boolean nativeIsAliceMemoryEnabled(long aliceRemoteMemoryManagerInternalAddress) throws NativeException;

    private native void nativeSetAliceMemoryEnabled(boolean enableMemory, long aliceRemoteMemoryManagerInternalAddress) throws NativeException;

}

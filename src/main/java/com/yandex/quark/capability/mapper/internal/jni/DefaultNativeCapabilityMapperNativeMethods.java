/*
 * Each public method has a private native overload of the same name that takes a long address
 * instead of a NativeSharedPtr. The public method delegates to that overload and wraps the return
 * value in Result.Success. The two directive calls have no return value and report success with
 * Unit.INSTANCE. Two native reads may return null. A null list becomes an empty list, while a null
 * handler name is passed through as Success(null). Callers distinguish success from failure by
 * checking for Result.Success or Result.Failure.
 */
package com.yandex.quark.capability.mapper.internal.jni;

import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.jni.NativeException;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * JNI bridge. Each public method passes only the pointer's address to native code. A
 * NativeException becomes a Result.Failure wrapping QuarkNativeError. Any other throwable
 * propagates, for example UnsatisfiedLinkError when the library is not loaded.
 */
class DefaultNativeCapabilityMapperNativeMethods implements NativeCapabilityMapperNativeMethods {
    /**
     * Holds no state, so any instance behaves the same.
     */
    public DefaultNativeCapabilityMapperNativeMethods() {}

    @NotNull
    private native NativeSharedPtr addCapabilityListener(final long nativeCapabilityPtr, @NotNull final NativeCapabilityListener listener) throws NativeException;

    @NotNull
    private native String extractCapabilityId(final long nativeCapabilityPtr) throws NativeException;

    @NotNull
    private native NativeSharedPtr extractCurrentState(final long nativeCapabilityPtr) throws NativeException;

    /**
     * Not marked NotNull: a null result reaches the caller as Success(null), and NativeCapability
     * then uses its default name.
     */
    private native String extractDirectiveHandlerName(final long nativeCapabilityPtr) throws NativeException;

    /**
     * May return null, which the public wrapper turns into an empty list.
     */
    private native List<String> extractSupportedDirectives(final long nativeCapabilityPtr) throws NativeException;

    /**
     * Takes the payload as raw bytes; handleJsonDirective takes the same directive name with a
     * JSON string instead.
     */
    private native void handleBinaryDirective(final long nativeCapabilityPtr, @NotNull final String directiveName, @NotNull final byte[] data) throws NativeException;

    private native void handleJsonDirective(final long nativeCapabilityPtr, @NotNull final String directiveName, @NotNull final String data) throws NativeException;

    /**
     * The boolean result is boxed to Boolean when the public wrapper puts it into Result.Success.
     */
    private native boolean isNativeCapability(final long nativeCapabilityPtr) throws NativeException;

    @NotNull
    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
    public Result addCapabilityListener(@NotNull NativeSharedPtr nativeCapabilityPtr, @NotNull NativeCapabilityListener listener) {
        try {
            return new Result.Success(addCapabilityListener(nativeCapabilityPtr.address, listener));
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    @NotNull
    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
    public Result extractCapabilityId(@NotNull NativeSharedPtr nativeCapabilityPtr) {
        try {
            return new Result.Success(extractCapabilityId(nativeCapabilityPtr.address));
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    @NotNull
    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
    public Result extractCurrentState(NativeSharedPtr nativeCapabilityPtr) {
        try {
            return new Result.Success(extractCurrentState(nativeCapabilityPtr.address));
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    @NotNull
    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
    public Result extractDirectiveHandlerName(@NotNull NativeSharedPtr nativeCapabilityPtr) {
        try {
            String extractDirectiveHandlerName = extractDirectiveHandlerName(nativeCapabilityPtr.address);
            return new Result.Success(extractDirectiveHandlerName);
        } catch (
                NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    @NotNull
    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
    public Result extractSupportedDirectives(NativeSharedPtr nativeCapabilityPtr) {
        try {
            List<String> extractSupportedDirectives = extractSupportedDirectives(nativeCapabilityPtr.address);
            // Collections.EMPTY_LIST is the shared immutable empty list, so callers must not try
            // to add to a returned list.
            return new Result.Success(extractSupportedDirectives == null ? Collections.EMPTY_LIST : extractSupportedDirectives);
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    @NotNull
    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
    public Result handleBinaryDirective(@NotNull NativeSharedPtr nativeCapabilityPtr, @NotNull String directiveName, @NotNull byte[] data) {
        try {
            handleBinaryDirective(nativeCapabilityPtr.address, directiveName, data);
            // The native call returns nothing, so Unit.INSTANCE marks completion.
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    @NotNull
    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
    public Result handleJsonDirective(NativeSharedPtr nativeCapabilityPtr, @NotNull String directiveName, @NotNull String data) {
        try {
            handleJsonDirective(nativeCapabilityPtr.address, directiveName, data);
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }

    @NotNull
    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
    public Result isNativeCapability(@NotNull NativeSharedPtr nativeCapabilityPtr) {
        try {
            // The same call leads to a Failure, not a false value, if native code throws
            // NativeException.
            return new Result.Success(isNativeCapability(nativeCapabilityPtr.address));
        } catch (NativeException e) {
            return new Result.Failure(new QuarkNativeError(e));
        }
    }
}

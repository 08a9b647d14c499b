/*
 * Sends GET and POST requests through a native client identified by its address, passing path,
 * host, headers and, for POST, a body. Each method returns the native response bytes in
 * Result.Success. It wraps a NativeException in QuarkNativeError inside Result.Failure and catches
 * no other exceptions.
 */
package com.yandex.quark.jni;

import androidx.annotation.NonNull;

import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.utils.Result;

import java.util.Map;

/**
 * Implementation of the {@link JniArpcClientNativeMethodsApi} interface
 */
class JniArpcClientNativeMethods implements JniArpcClientNativeMethodsApi {

    public JniArpcClientNativeMethods() {}

    @Override
    @NonNull
    public Result get(
            long arpcClientInternal,
            @NonNull String path,
            @NonNull String host,
            @NonNull Map<String, String> headers
    ) {
        try {
            // The headers map is handed to native code as a Java Map object, without first being
            // converted to arrays.
            final byte[] result = nativeGet(arpcClientInternal, path, host, headers);
            return new Result.Success(result);
        } catch (NativeException nativeException) {
            final QuarkNativeError quarkNativeError = new QuarkNativeError(nativeException);
            return new Result.Failure(quarkNativeError);
        }
    }

    @Override
    @NonNull
    public Result post(
            long arpcClientInternal,
            @NonNull String path,
            @NonNull String host,
            @NonNull byte[] body,
            @NonNull Map<String, String> headers
    ) {
        try {
            // The body is passed as the same byte array the caller supplied, and the response
            // bytes come back unparsed.
            final byte[] result = nativePost(arpcClientInternal, path, host, body, headers);
            return new Result.Success(result);
        } catch (NativeException nativeException) {
            final QuarkNativeError quarkNativeError = new QuarkNativeError(nativeException);
            return new Result.Failure(quarkNativeError);
        }
    }

    private native byte[] nativeGet(
            long arpcClientInternal,
            @NonNull String path,
            @NonNull String host,
            @NonNull Map<String, String> headers
    ) throws NativeException;

    private native byte[] nativePost(
            long arpcClientInternal,
            @NonNull String path,
            @NonNull String host,
            @NonNull byte[] body,
            @NonNull Map<String, String> headers
    ) throws NativeException;
}

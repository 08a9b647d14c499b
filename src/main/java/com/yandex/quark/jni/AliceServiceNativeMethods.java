/*
 * Wraps three native Alice service calls behind Result values. Creation returns the
 * NativeSharedPtr on success and wraps a NativeException in QuarkNativeError. The two state
 * getters fetch a byte array from native code and decode it with the protobuf ADAPTER for their
 * response type. They map either a NativeException or a decoding IOException to the matching
 * AliceError, which carries the exception message.
 */
package com.yandex.quark.jni;

import androidx.annotation.NonNull;

import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.io.IOException;

import quark.core.proto.quark.TAliceStateResponse;

import ru.yandex.quasar.protobuf.quark.AliceProTrialRequestsResponse;

/**
 * Implementation of {@link AliceServiceNativeMethodsApi}
 */
class AliceServiceNativeMethods implements AliceServiceNativeMethodsApi {
    public AliceServiceNativeMethods() {}

    @Override
    @NonNull
    public Result createAliceService(long address) {
        try {
            return new Result.Success(nativeCreateAliceService(address));
        } catch (NativeException nativeException) {
            // Only this method wraps failures in QuarkNativeError; the state getters below use
            // AliceError types instead.
            QuarkNativeError nativeError = new QuarkNativeError(nativeException);
            return new Result.Failure(nativeError);
        }
    }

    @Override
    @NonNull
    public Result getAliceProTrialRequestsState(long address) {
        try {
            byte[] bytes = nativeGetAliceProTrialRequestsState(address);
            // Decoding throws IOException when the bytes do not parse as an
            // AliceProTrialRequestsResponse; that case is caught below.
            final AliceProTrialRequestsResponse response = AliceProTrialRequestsResponse.ADAPTER.decode(bytes);
            return new Result.Success(response);
        } catch (NativeException nativeException) {
            return new Result.Failure(
                    new AliceError.GetAliceProTrialRequestsStateFailed(nativeException.getMessage())
            );
        } catch (IOException ioException) {
            // getMessage can return null, so in that case the error receives an empty string.
            String msg = ioException.getMessage() != null ? ioException.getMessage() : "";
            return new Result.Failure(
                    new AliceError.GetAliceProTrialRequestsStateFailed(msg));
        }
    }

    @Override
    @NonNull
    public Result getAliceState(long address) {
        try {
            byte[] bytes = nativeGetAliceState(address);
            // The cast narrows the decoded value to TAliceStateResponse before it goes into
            // Success.
            final TAliceStateResponse response = (TAliceStateResponse) TAliceStateResponse.ADAPTER.decode(bytes);
            return new Result.Success(response);
        } catch (NativeException nativeException) {
            return new Result.Failure(
                    new AliceError.GetAliceStateFailed(nativeException.getMessage())
            );
        } catch (IOException ioException) {
            // Null message handling is the same as in the trial-requests getter.
            String msg = ioException.getMessage() != null ? ioException.getMessage() : "";
            return new Result.Failure(
                    new AliceError.GetAliceStateFailed(msg));
        }
    }

    private native NativeSharedPtr nativeCreateAliceService(long address) throws NativeException;

    private native byte[] nativeGetAliceProTrialRequestsState(long address) throws NativeException;

    private native byte[] nativeGetAliceState(long address) throws NativeException;
}

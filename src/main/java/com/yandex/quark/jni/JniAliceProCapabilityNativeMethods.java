/*
 * Forwards Alice Pro capability calls to native methods, passing the Alice Pro address as a long.
 * Adding a listener returns a NativeSharedPtr inside Result.Success, or a NativeException wrapped
 * in QuarkNativeError inside Result.Failure. Checking the subscription and removing a listener
 * return nothing and catch no exceptions.
 */
package com.yandex.quark.jni;

import androidx.annotation.NonNull;

import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

/**
 * Implementation of the {@link JniAliceProCapabilityNativeMethodsApi} interface
 */
class JniAliceProCapabilityNativeMethods implements JniAliceProCapabilityNativeMethodsApi {

    public JniAliceProCapabilityNativeMethods() {}

    @Override
    @NonNull
    public Result addListener(
            long aliceProInternal,
            @NonNull JniAliceProCapabilityListener listener
    ) {
        try {
            final NativeSharedPtr result = nativeAddListener(aliceProInternal, listener);
            return new Result.Success(result);
        } catch (NativeException nativeException) {
            final QuarkNativeError error = new QuarkNativeError(nativeException);
            return new Result.Failure(error);
        }
    }

    @Override
    public void checkSubscription(long aliceProInternal) {
        // No Result is returned, so any outcome of the subscription check has to reach Java by
        // another route than this return value.
        nativeCheckSubscription(aliceProInternal);
    }

    @Override
    public void removeListener(
            long aliceProAddressInternal,
            long quarkBridgeListenerAddress
    ) {
        // The listener is removed by its native address, not by the Java listener object passed to
        // addListener.
        nativeRemoveListener(aliceProAddressInternal, quarkBridgeListenerAddress);
    }

    private native NativeSharedPtr nativeAddListener(
            long aliceProInternalAddress,
            @NonNull JniAliceProCapabilityListener quarkBridgeListener
    ) throws NativeException;

    private native void nativeCheckSubscription(
            long aliceProAddressInternal
    );

    private native void nativeRemoveListener(
            long aliceProInternalAddress,
            long quarkBridgeListenerAddress
    );
}

/*
 * Passes account provide and revoke requests to native methods. Each call reads the address from
 * the held NativeSharedPtr and wraps the listener in a JniAuthenticatorActionCompletionListener,
 * so the native side receives the wrapper rather than the listener passed in.
 */
package com.yandex.quark.auth.impl;

import com.yandex.quark.auth.AuthenticatorActionCompletionListener;
import com.yandex.quark.utils.jni.NativeSharedPtr;

public class JniAuthenticatorNativeMethods {
    private final NativeSharedPtr quarkNativePtr;

    public JniAuthenticatorNativeMethods(NativeSharedPtr quarkNativePtr) {
        this.quarkNativePtr = quarkNativePtr;
    }

    private JniAuthenticatorActionCompletionListener wrapListenerForJni(AuthenticatorActionCompletionListener listener) {
        return new JniAuthenticatorActionCompletionListener(listener);
    }

    private native void nativeProvideAccountInfoAsync(long nativePtr, String uid, String token, JniAuthenticatorActionCompletionListener listener);

    private native void nativeRevokeAccountInfoAsync(long nativePtr, JniAuthenticatorActionCompletionListener listener);

    public void provideAccountInfo(String uid, String token, AuthenticatorActionCompletionListener listener) {
        // The address is read at each call rather than cached at construction.
        nativeProvideAccountInfoAsync(this.quarkNativePtr.address, uid, token, wrapListenerForJni(listener));
    }

    public void revokeAccountInfo(AuthenticatorActionCompletionListener listener) {
        nativeRevokeAccountInfoAsync(this.quarkNativePtr.address, wrapListenerForJni(listener));
    }
}

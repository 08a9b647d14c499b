/*
 * Static native methods that pass a capability event or state change, as a string or as raw bytes,
 * to a native listener named by a long handle.
 */
package com.yandex.quark.jni.capability;

import androidx.annotation.NonNull;

class NativeCapabilityListenerNativeMethods {

    public NativeCapabilityListenerNativeMethods() {}

    public static native void onEvent(long listener, @NonNull String event);

    public static native void onEvent(long listener, @NonNull byte[] event);

    public static native void onStateChanged(long listener, @NonNull String state);

    public static native void onStateChanged(long listener, @NonNull byte[] state);
}

package com.yandex.quark.utils.jni;

/**
 * A shared pointer held by the native layer, passed to and from JNI by its address. Address 0
 * stands for a null pointer.
 */
public class NativeSharedPtr {
    public final long address;

    public NativeSharedPtr(long address) {
        this.address = address;
    }

    public static NativeSharedPtr makeNull() {
        return new NativeSharedPtr(0L);
    }
}

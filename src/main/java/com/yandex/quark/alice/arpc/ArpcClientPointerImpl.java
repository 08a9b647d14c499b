/*
 * Implements ArpcClientPointer with one public, non-final NativeSharedPtr field and no methods.
 */
package com.yandex.quark.alice.arpc;

import com.yandex.quark.utils.jni.NativeSharedPtr;

public final class ArpcClientPointerImpl implements ArpcClientPointer {
    public NativeSharedPtr pointer;
}

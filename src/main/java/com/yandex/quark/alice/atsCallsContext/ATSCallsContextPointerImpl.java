/*
 * Implements ATSCallsContextPointer with one public, non-final NativeSharedPtr field and no
 * methods.
 */
package com.yandex.quark.alice.atsCallsContext;

import com.yandex.quark.utils.jni.NativeSharedPtr;

public final class ATSCallsContextPointerImpl implements ATSCallsContextPointer {
    public NativeSharedPtr pointer;
}

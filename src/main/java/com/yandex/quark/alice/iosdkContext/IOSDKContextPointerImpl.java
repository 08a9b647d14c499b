/*
 * Holds the native shared pointer to the IOSDK context.
 */
package com.yandex.quark.alice.iosdkContext;

import com.yandex.quark.utils.jni.NativeSharedPtr;

public final class IOSDKContextPointerImpl implements IOSDKContextPointer {
    public NativeSharedPtr pointer;
}

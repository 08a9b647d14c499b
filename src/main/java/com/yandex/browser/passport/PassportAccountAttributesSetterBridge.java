/*
 * Holds a native pointer, passes it to a native call once on close, then zeroes it so later close
 * calls do nothing.
 */
package com.yandex.browser.passport;

import J.N;

public final class PassportAccountAttributesSetterBridge implements AutoCloseable {
    public long mNativePtr;

    @Override
    public final void close() {
        if (mNativePtr != 0) {
            N.MuvVhww5(mNativePtr);
            mNativePtr = 0;
        }
    }
}

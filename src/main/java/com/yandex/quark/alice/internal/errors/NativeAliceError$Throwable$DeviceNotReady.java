/*
 * Throwable error built by mapFrom for code 2, which toQuarkError turns into an internal client
 * error.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Throwable$DeviceNotReady extends NativeAliceError$Throwable {
    public NativeAliceError$Throwable$DeviceNotReady(String str, int i) {
        super(str, i);
    }
}

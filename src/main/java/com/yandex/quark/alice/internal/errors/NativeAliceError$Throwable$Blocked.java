/*
 * Throwable error built by mapFrom for code 1, which toQuarkError turns into an internal client
 * error.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Throwable$Blocked extends NativeAliceError$Throwable {
    public NativeAliceError$Throwable$Blocked(String str, int i) {
        super(str, i);
    }
}

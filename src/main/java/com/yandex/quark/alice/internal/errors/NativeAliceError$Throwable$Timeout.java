/*
 * Throwable error built by mapFrom for code 8, which toQuarkError turns into NoConnection.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Throwable$Timeout extends NativeAliceError$Throwable {
    public NativeAliceError$Throwable$Timeout(String str, int i) {
        super(str, i);
    }
}

/*
 * Throwable error built by mapFrom for code 6, which toQuarkError turns into ServerError.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Throwable$Server extends NativeAliceError$Throwable {
    public NativeAliceError$Throwable$Server(String str, int i) {
        super(str, i);
    }
}

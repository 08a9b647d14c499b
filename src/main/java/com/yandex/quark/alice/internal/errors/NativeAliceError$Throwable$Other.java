/*
 * Throwable error built by mapFrom for any unlisted code, which toQuarkError turns into an
 * internal client error.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Throwable$Other extends NativeAliceError$Throwable {
    public NativeAliceError$Throwable$Other(String str, int i) {
        super(str, i);
    }
}

/*
 * Throwable error built by mapFrom for code 4, which toQuarkError turns into NoConnection.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Throwable$Network extends NativeAliceError$Throwable {
    public NativeAliceError$Throwable$Network(String str, int i) {
        super(str, i);
    }
}

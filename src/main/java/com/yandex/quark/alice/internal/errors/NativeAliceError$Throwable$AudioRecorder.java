/*
 * Throwable error built by mapFrom for code 9, which toQuarkError turns into an internal client
 * error.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Throwable$AudioRecorder extends NativeAliceError$Throwable {
    public NativeAliceError$Throwable$AudioRecorder(String str, int i) {
        super(str, i);
    }
}

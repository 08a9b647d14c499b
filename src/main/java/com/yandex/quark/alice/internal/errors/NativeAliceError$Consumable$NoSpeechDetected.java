/*
 * Consumable error created by mapFrom for code 5. It only forwards its arguments.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Consumable$NoSpeechDetected extends NativeAliceError$Consumable {
    public NativeAliceError$Consumable$NoSpeechDetected(String str, int i) {
        super(str, i);
    }
}

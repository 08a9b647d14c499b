/*
 * Consumable error created by mapFrom for code 7. It only forwards its arguments.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Consumable$SpottingRejected extends NativeAliceError$Consumable {
    public NativeAliceError$Consumable$SpottingRejected(String str, int i) {
        super(str, i);
    }
}

/*
 * Consumable error created by mapFrom for code 3. It only forwards its arguments.
 */
package com.yandex.quark.alice.internal.errors;

public final class NativeAliceError$Consumable$Interrupted extends NativeAliceError$Consumable {
    public NativeAliceError$Consumable$Interrupted(String str, int i) {
        super(str, i);
    }
}

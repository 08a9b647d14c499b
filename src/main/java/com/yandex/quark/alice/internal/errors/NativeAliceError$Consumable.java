/*
 * Abstract base for the consumable errors, which mapFrom creates for codes 3, 5 and 7.
 */
package com.yandex.quark.alice.internal.errors;

import yads.AnalyticsEvent2;

public abstract class NativeAliceError$Consumable extends AnalyticsEvent2 {
    public NativeAliceError$Consumable(String str, int i) {
        super(str, i);
    }
}

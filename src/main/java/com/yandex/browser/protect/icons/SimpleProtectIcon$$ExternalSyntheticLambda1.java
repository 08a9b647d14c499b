/*
 * Holds a target and an integer id, and defines no methods of its own. SimpleProtectIcon passes
 * one, with id 0, to the protect status observable.
 */
package com.yandex.browser.protect.icons;

public final class SimpleProtectIcon$$ExternalSyntheticLambda1 {
    public final int $r8$classId;
    public final Object f$0;

    public SimpleProtectIcon$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}

/*
 * Builds an int table indexed by Lifecycle.Event ordinal that maps ON_RESUME to 1 and ON_PAUSE to
 * 2, and leaves every other event at 0, so code can switch on lifecycle events.
 */
package com.yandex.browser.autofill.accessorysheet.personaldata.ui;

import androidx.lifecycle.Lifecycle;

public abstract class PersonalDataAccessorySheetKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

/*
 * Reports whether accessibility is on, with the answer chosen by a variant number given at
 * construction.
 */
package com.yandex.alice;

import com.yandex.browser.config.di.CompositeConditions;

public final class AliceAccessibilityController {
    public final int classId;

    public AliceAccessibilityController(int i) {
        this.classId = i;
    }

    public final boolean isTalkBackEnabled() {
        // Variant 1 always gives false. Any other value, such as 0 or 2, defers to the shared
        // accessibility check.
        switch (this.classId) {
            case 1:
                return false;
            default:
                return CompositeConditions.isAccessibilityEnabled();
        }
    }
}

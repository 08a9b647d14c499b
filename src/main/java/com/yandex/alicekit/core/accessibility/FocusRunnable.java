/*
 * Defers a request for accessibility focus on one view, to be run later as a Runnable; the kind
 * code fixed at construction decides in run whether a view that already has focus is left alone.
 */
package com.yandex.alicekit.core.accessibility;

import android.view.View;

public final class FocusRunnable implements Runnable {
    // 0 and 1 focus only when not yet focused; others always focus (the helper skips a focused view too)
    public final int kind;
    public final View view;

    public FocusRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Cases 0 and 1 run identical logic; for example, kind 1 on a view that already has
            // focus returns without calling AccessibilityUtils.
            case 0:
                boolean focused = this.view.isAccessibilityFocused();
                if (!focused) {
                    AccessibilityUtils.gainAccessibilityFocus(this.view);
                    return;
                }
                return;
            case 1:
                boolean focused2 = this.view.isAccessibilityFocused();
                if (!focused2) {
                    AccessibilityUtils.gainAccessibilityFocus(this.view);
                    return;
                }
                return;
            // Any kind other than 0 or 1, such as 2 or -1, lands here.
            default:
                AccessibilityUtils.gainAccessibilityFocus(this.view);
                return;
        }
    }
}

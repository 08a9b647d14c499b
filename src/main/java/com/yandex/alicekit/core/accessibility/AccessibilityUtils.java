/*
 * Static helpers that move accessibility focus onto a view. The immediate helper acts only when
 * the view does not already have focus. The attach-aware helper waits 100 ms through a kind-0
 * FocusRunnable. That runnable is posted at once if the view is attached, or by a one-shot
 * FocusOnAttachListener once it attaches, and it calls back into the immediate helper.
 */
package com.yandex.alicekit.core.accessibility;

import android.view.View;

import com.yandex.alice.oknyx.OknyxAccessibilityDelegate;

public abstract class AccessibilityUtils {
    public static final OknyxAccessibilityDelegate accessibilityDelegateButton;
    public static final OknyxAccessibilityDelegate removeActionClickDelegate;

    static {
        int i = 2;
        accessibilityDelegateButton = new OknyxAccessibilityDelegate(i);
        removeActionClickDelegate = new OknyxAccessibilityDelegate(3);
    }

    public static final void gainAccessibilityFocus(View view) {
        boolean focused = view.isAccessibilityFocused();
        if (focused) {
            return;
        }
        view.performAccessibilityAction(64, null);
        view.sendAccessibilityEvent(32768);
    }

    public static final void gainAccessibilityFocusWhenAttached(View view) {
        boolean showedAndAttached = view.isAttachedToWindow();
        if (showedAndAttached) {
            FocusRunnable focusRunnable = new FocusRunnable(0, view);
            view.postDelayed(focusRunnable, 100);
        } else {
            FocusOnAttachListener listener = new FocusOnAttachListener(view, view, 0);
            view.addOnAttachStateChangeListener(listener);
        }
    }

    public static final void markAsAccessibilityButton(View view) {
        // Every marked view gets the same shared static delegate instance.
        view.setAccessibilityDelegate(accessibilityDelegateButton);
    }
}

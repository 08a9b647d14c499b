/*
 * Wraps the accessibility delegate the scroller had before this one was installed. It forwards
 * every call to that delegate first, then adds bottom-sheet behavior on top. While the behavior is
 * in state 4, the scroller is advertised as scrollable forward and down. Performing one of those
 * scroll actions, or a child gaining accessibility focus, moves the behavior to state 3.
 */
package com.yandex.alice.ui.cloud2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AliceCloud2BehaviorController$BottomSheetAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final AliceCloud2BehaviorController controller;
    /**
     * Read in the constructor, which the controller runs before it installs this delegate on the
     * scroller, so this holds the scroller's previous delegate.
     */
    public final AccessibilityDelegateCompat orig;

    public AliceCloud2BehaviorController$BottomSheetAccessibilityDelegate(AliceCloud2BehaviorController aliceCloud2BehaviorController) {
        this.controller = aliceCloud2BehaviorController;
        this.orig = ViewCompat.getAccessibilityDelegate(aliceCloud2BehaviorController.scroller);
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        this.orig.onInitializeAccessibilityEvent(host, event);
        AliceCloud2BehaviorController aliceCloud2BehaviorController = this.controller;
        // Only in state 4 is the event forced scrollable. If the original delegate did not already
        // mark it scrollable, the scroll position is reported as the peek height out of the
        // scrollable content's height.
        if (aliceCloud2BehaviorController.bottomSheetBehavior.getState() == 4) {
            if (!event.isScrollable()) {
                event.setScrollY(aliceCloud2BehaviorController.bottomSheetBehavior.getPeekHeight());
                event.setMaxScrollY(aliceCloud2BehaviorController.scrollableContent.getHeight());
            }
            event.setScrollable(true);
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        this.orig.onInitializeAccessibilityNodeInfo(host, info);
        // The node is scrollable in every state, but the forward and down actions are offered only
        // in state 4, where performing them expands the sheet.
        info.setScrollable(true);
        if (this.controller.bottomSheetBehavior.getState() == 4) {
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN);
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // 32768 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED. When a child gains
        // accessibility focus in state 4, the sheet is switched to state 3 before the event
        // continues up through super.
        if (event.getEventType() == 32768 && this.controller.bottomSheetBehavior.getState() == 4) {
            this.controller.bottomSheetBehavior.setState(3);
        }
        return super.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The original delegate gets the first chance; only actions it leaves unhandled can expand
        // the sheet.
        if (this.orig.performAccessibilityAction(host, action, args)) {
            return true;
        }
        AliceCloud2BehaviorController aliceCloud2BehaviorController = this.controller;
        // 4096 is ACTION_SCROLL_FORWARD. That action or scroll-down, taken in state 4, moves the
        // behavior to state 3 and reports the action handled; any other action or state returns
        // false.
        if (aliceCloud2BehaviorController.bottomSheetBehavior.getState() != 4 || (action != 4096 && action != android.R.id.accessibilityActionScrollDown)) {
            return false;
        }
        aliceCloud2BehaviorController.bottomSheetBehavior.setState(3);
        return true;
    }
}

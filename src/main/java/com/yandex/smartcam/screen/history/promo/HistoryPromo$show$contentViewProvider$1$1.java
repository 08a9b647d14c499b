/*
 * An accessibility delegate that adds one custom action to a view's node info each time that info
 * is initialized. Each constructor fixes the variant in classId and wraps a different action
 * provider in a Kotlin lazy holder, so the action is only built when node info is first requested.
 * The holder uses LazyThreadSafetyMode.NONE, which has no synchronization, so the delegate should
 * only be used from one thread.
 */
package com.yandex.smartcam.screen.history.promo;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class HistoryPromo$show$contentViewProvider$1$1 extends AccessibilityDelegateCompat {
    // Selects the variant: 0 adds the action only once, 1 always adds it.
    public final int classId;
    /**
     * Typed as Object but always holds the Lazy made in a constructor; the casts in
     * onInitializeAccessibilityNodeInfo depend on that.
     */
    public final Object clickAction$delegate;

    public HistoryPromo$show$contentViewProvider$1$1(View view) {
        super();
        this.classId = 0;
        this.clickAction$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HistoryPromo$A11yClickActionProvider(view));
    }

    public HistoryPromo$show$contentViewProvider$1$1(ConstraintLayout constraintLayout) {
        super();
        this.classId = 1;
        this.clickAction$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CropImageView$$ExternalSyntheticLambda0(constraintLayout, 1));
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        switch (this.classId) {
            case 0:
                // The base call runs first so the action list already holds the view's standard
                // actions before the duplicate check.
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                List actionList = nodeInfo.getActionList();
                Object value = this.clickAction$delegate;
                // The check relies on AccessibilityActionCompat equality, so an equal action
                // already in the list is not added a second time.
                if (!actionList.contains((AccessibilityNodeInfoCompat.AccessibilityActionCompat) ((Lazy) value).getValue())) {
                    nodeInfo.addAction((AccessibilityNodeInfoCompat.AccessibilityActionCompat) ((Lazy) value).getValue());
                    return;
                }
                return;
            default:
                // This variant skips the contains check and adds the action even if an equal one
                // is already present.
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                AccessibilityNodeInfoCompat.AccessibilityActionCompat customAction = (AccessibilityNodeInfoCompat.AccessibilityActionCompat) ((Lazy) this.clickAction$delegate).getValue();
                nodeInfo.addAction(customAction);
                return;
        }
    }
}

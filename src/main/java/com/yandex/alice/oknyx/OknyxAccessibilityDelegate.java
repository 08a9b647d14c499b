/*
 * Adjusts the accessibility node of the view it is attached to, choosing one adjustment by the
 * integer code given at construction: report the node as a Button, blank its text, or strip its
 * click action.
 */
package com.yandex.alice.oknyx;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

public final class OknyxAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int classId;

    public OknyxAccessibilityDelegate(int classId) {
        super();
        this.classId = classId;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfo i) {
        // Each branch first lets the base delegate fill the node, so the change overrides the
        // defaults. Codes 0, 2, 4 and any unlisted code all give the same result, because
        // Button.class.getName() is android.widget.Button.
        switch (classId) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(v, i);
                i.setClassName(Button.class.getName());
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(v, i);
                i.setText("");
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(v, i);
                i.setClassName("android.widget.Button");
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(v, i);
                // Both the action and the flag are cleared, so the node neither offers a click
                // action nor reports itself clickable.
                i.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                i.setClickable(false);
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(v, i);
                i.setClassName(Button.class.getName());
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(v, i);
                i.setClassName("android.widget.Button");
        }
    }
}

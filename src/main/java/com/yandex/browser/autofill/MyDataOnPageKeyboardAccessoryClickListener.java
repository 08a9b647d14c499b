/*
 * A click listener with two behaviours, chosen by the int given at construction. Id 0 opens the
 * accessory area; any other id clears the selected accessories. Opening hides the view in the
 * chain's current slot, shows the one in buffer, marks the map builder visible and, when passwords
 * are available, selects the passwords sheet.
 */
package com.yandex.browser.autofill;

import android.view.View;

import androidx.compose.ui.node.NodeChain;

import coil.util._Lifecycles;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.autofill.accessorysheet.content.AccessorySheetType;

import kotlin.Lazy;
import kotlin.collections.builders.MapBuilder;

import yads.FeedbackFormComponent;

public final class MyDataOnPageKeyboardAccessoryClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final NodeChain f$0;

    public MyDataOnPageKeyboardAccessoryClickListener(NodeChain nodeChain, int i) {
        this.$r8$classId = i;
        this.f$0 = nodeChain;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.$r8$classId != 0) {
            this.f$0.unselectAccessories();
            return;
        }
        NodeChain nodeChain = this.f$0;
        View firstView = (View) nodeChain.buffer;
        View secondView = (View) nodeChain.current;
        if (secondView != null) {
            // 8 is View.GONE, so the replaced view takes no layout space; the 0 below is
            // View.VISIBLE.
            secondView.setVisibility(8);
        }
        // Only the current view is null-checked; the buffer view must be present.
        firstView.setVisibility(0);
        AccessibilityUtils.gainAccessibilityFocus(firstView);
        _Lifecycles._access$setVisible((MapBuilder) nodeChain.cachedDiffer, true);
        // Reading the lazy flag computes it on first use; a null or non-Boolean value would throw
        // here.
        if (((Boolean) ((Lazy) ((FeedbackFormComponent) nodeChain.outerCoordinator).isPasswordsAvailable).getValue()).booleanValue()) {
            nodeChain.selectAccessory(AccessorySheetType.PASSWORDS);
        }
        // Focus is requested again after the sheet is selected, so the shown view ends up holding
        // accessibility focus.
        AccessibilityUtils.gainAccessibilityFocus(firstView);
    }
}

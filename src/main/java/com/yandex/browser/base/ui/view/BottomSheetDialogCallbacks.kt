/*
 * Connects a bottom sheet to its BottomSheetDialog: the behavior callback cancels the dialog once
 * the sheet settles hidden, and the accessibility delegate offers a dismiss action that cancels it
 * too. The delegate reads the dialog's cancelable flag on each call, so a change to that flag
 * shows the next time the node info is built or an action arrives.
 */
package com.yandex.browser.base.ui.view

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Swiping the sheet to hidden cancels the dialog; the sheet being hidden, the window closes. */
class BottomSheetDialogHideCallback(private val dialog: BottomSheetDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}

/** Offers accessibility services a dismiss action on the sheet while the dialog is cancelable. */
class BottomSheetDialogAccessibilityDelegate(private val dialog: BottomSheetDialog) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (dialog.cancelable) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
        }
        info.isDismissable = dialog.cancelable
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && dialog.cancelable) {
            dialog.cancel()
            return true
        }
        // Other actions, and dismiss while the dialog is not cancelable, fall through to the
        // default handling, whose result is returned.
        return super.performAccessibilityAction(host, action, args)
    }
}

package com.yandex.smartcam.view

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.smartcamera.text.view.EntityUi

/**
 * Accessibility delegates that the callers pick by [kind]: 10 lets a cancelable bottom sheet be
 * dismissed by accessibility services ([owner] is the [BottomSheetDialog]); 17 reads an entity row
 * out as its text, as the first entity's row does in TextEntityView ([owner] is the [EntityUi]).
 */
class CheckableImageButtonDelegate(
    private val owner: Any,
    private val kind: Int,
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        when (kind) {
            10 -> if ((owner as BottomSheetDialog).cancelable) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                info.isDismissable = true
            } else {
                info.isDismissable = false
            }
            17 -> info.contentDescription = (owner as EntityUi).text
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean {
        if (kind == 10 && action == AccessibilityNodeInfo.ACTION_DISMISS) {
            val dialog = owner as BottomSheetDialog
            if (dialog.cancelable) {
                dialog.cancel()
                return true
            }
        }
        return super.performAccessibilityAction(host, action, args)
    }
}

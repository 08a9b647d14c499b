package com.yandex.smartcam.view

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Reports the checked state of [view] to accessibility services, for a button that keeps its own
 * checked state. [kind] is the role the caller picks (14 for a checkable image button).
 */
class CheckableImageButtonAccessibilityDelegate(
    private val view: View,
    val kind: Int,
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(host, event)
        (view as? Checkable)?.let { event.isChecked = it.isChecked }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val checkable = view as? Checkable ?: return
        info.isCheckable = true
        info.isChecked = checkable.isChecked
    }
}

package com.yandex.div.core.util

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Tells whether the system's accessibility services are on. */
class AccessibilityStateProvider {
    fun isAccessibilityEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        return manager?.isEnabled == true
    }
}

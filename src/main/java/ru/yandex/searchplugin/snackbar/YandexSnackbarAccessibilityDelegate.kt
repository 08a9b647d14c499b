package ru.yandex.searchplugin.snackbar

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Offers the dismiss action on the snackbar's container and dismisses through [snackbar], so the
 * views it made inaccessible on show are restored.
 */
class YandexSnackbarAccessibilityDelegate(private val snackbar: YandexSnackbar) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DISMISS)
        info.isDismissable = true
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action != AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            return super.performAccessibilityAction(host, action, args)
        }
        snackbar.dismiss()
        return true
    }
}

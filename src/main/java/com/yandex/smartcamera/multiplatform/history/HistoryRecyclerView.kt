/*
 * Keeps screen-reader focus from being lost when a child view is removed from the list: before the
 * child is removed, its accessibility focus is cleared and a nearby child is asked to take focus
 * in a posted runnable.
 */
package com.yandex.smartcamera.multiplatform.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView

class HistoryRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

    public final override fun removeDetachedView(child: View, animate: Boolean) {
        // A removed child may still hold accessibility focus. Clear it and
        // re-focus manually on the neighbour child View.
        val accessibilityFocusedView = child.takeIf { it.isAccessibilityFocused }
        val layoutManager = layoutManager
        if (accessibilityFocusedView != null && layoutManager != null) {
            val position = layoutManager.getPosition(accessibilityFocusedView)
            // Looks up child index position - 1 first, then position + 1; if both are null, focus
            // is only cleared and no view receives it.
            val nextChild = layoutManager.getChildAt(position - 1)
                ?: layoutManager.getChildAt(position + 1)

            accessibilityFocusedView.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
                null
            )
            // Posting defers the new focus until after the removal below has run.
            nextChild?.post {
                nextChild.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
        // Called last so the child is still attached while its focus is cleared.
        super.removeDetachedView(child, animate)
    }
}

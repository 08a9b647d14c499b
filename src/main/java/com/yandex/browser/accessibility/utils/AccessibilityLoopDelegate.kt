/*
 * Rewires the accessibility traversal order of a container's edge children from inside the path
 * that child events take on their way up to the host. The four child fields are lateinit and must
 * all be assigned before the delegate is installed, since every event compares against firstChild
 * and lastChild.
 */
package com.yandex.browser.accessibility.utils

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat

/**
 * While the first or the last child holds accessibility focus, links the two via traversal order
 * so that accessibility navigation wraps around.
 */
class AccessibilityLoopDelegate : AccessibilityDelegateCompat() {

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var firstChild: View
    lateinit var secondChild: View
    lateinit var penultimateChild: View
    lateinit var lastChild: View

    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        val eventType: Int = event.eventType
        if (child == firstChild && eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            firstChild.accessibilityTraversalBefore = secondChild.id
            lastChild.accessibilityTraversalBefore = firstChild.id
        } else if (child == firstChild && eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            // Clearing focus resets the same two views the focus branch changed back to
            // View.NO_ID, restoring the default order.
            firstChild.accessibilityTraversalBefore = View.NO_ID
            lastChild.accessibilityTraversalBefore = View.NO_ID
        } else if (child == lastChild && eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            lastChild.accessibilityTraversalBefore = firstChild.id
            penultimateChild.accessibilityTraversalBefore = lastChild.id
        } else if (child == lastChild && eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            lastChild.accessibilityTraversalBefore = View.NO_ID
            penultimateChild.accessibilityTraversalBefore = View.NO_ID
        }
        // The rewiring is only a side effect; whether the event is sent is still decided by the
        // default implementation.
        return super.onRequestSendAccessibilityEvent(
            host,
            child,
            event
        )
    }
}

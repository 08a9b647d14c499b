/*
 * Moves accessibility focus once a view in BroAliceActivity gains it, then unregisters itself.
 * When the ordinal of focusTarget is not 1, focus goes to the first available target: the
 * alice_input_quarknyx view if it is visible, then the dialog input (only when the activity's
 * component exists), then alice_oknyx. Otherwise the focused view loses focus, the window tree is
 * hidden and restored, and the last fragment's toolbar title container gets focus.
 */
package com.yandex.browser.speech.alice

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.browser.accessibility.AccessibilityListener
import com.yandex.yazeka.R

class AccessibilityFocusListener(
    val activity: BroAliceActivity,
    val focusTarget: Int
) : AccessibilityListener {
    override fun onAccessibilityFocusSet(view: View) {
        val ordinal = `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(focusTarget)
        if (ordinal != 1) {
            val contentRoot = activity.getLastFragmentRoot()
            val closeButton = activity.findViewById<View>(R.id.alice_oknyx)
            val inputView = contentRoot?.findViewById<View>(R.id.dialog_input_oknyx)
            val inputOkNyx = contentRoot?.findViewById<View>(R.id.alice_input_quarknyx)
            if (inputOkNyx != null && inputOkNyx.visibility == View.VISIBLE) {
                AccessibilityUtils.gainAccessibilityFocusWhenAttached(inputOkNyx)
            } else if (inputView != null && activity.mComponent != null) {
                AccessibilityUtils.gainAccessibilityFocusWhenAttached(inputView)
            } else if (closeButton != null) {
                AccessibilityUtils.gainAccessibilityFocusWhenAttached(closeButton)
            }
        } else {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
            // Hiding and restoring the tree makes accessibility services re-read the window
            activity.window.decorView.rootView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            activity.window.decorView.rootView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            activity.getLastFragmentRoot()?.let { root ->
                AccessibilityUtils.gainAccessibilityFocusWhenAttached(
                    root.findViewById<View>(R.id.dialog_toolbar_title_container)
                )
            }
        }
        // Runs on every call and makes the listener one-shot: the activity's registered listener
        // is removed from the tree monitor and the field is cleared. The !! relies on the monitor
        // existing whenever a listener was set.
        val listener = activity.mAccessibilityListener ?: return
        activity.mAccessibilityTreeViewMonitor!!.listeners.remove(listener)
        activity.mAccessibilityListener = null
    }
}

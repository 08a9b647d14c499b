/*
 * Supplies accessibility node info so that the view's click action, id 16 (ACTION_CLICK), carries
 * a custom label from string resources. The label is looked up through contentView's context each
 * time node info is built, so it follows the current resource configuration.
 */
package com.yandex.bubbles

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

import com.yandex.yazeka.R

/**
 * Adds a labelled click action (id 16) to the node; [classId] selects the label.
 */
class PopupBubbleShowDelegate(
    val classId: Int,
    val contentView: View
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        view: View,
        compat: AccessibilityNodeInfoCompat
    ) {
        if (classId == 0) {
            // Super runs first to fill in the default node info; adding an action with the
            // standard click id then replaces that action's label.
            super.onInitializeAccessibilityNodeInfo(view, compat)
            compat.addAction(
                AccessibilityActionCompat(
                    16,
                    contentView.context.resources.getString(
                        R.string.alice_2_hide_additional_info_content_description
                    )
                )
            )
        } else {
            // Any classId but 0 uses the feedback attachment preview label; context.getString
            // reads the same resources as the branch above.
            super.onInitializeAccessibilityNodeInfo(view, compat)
            compat.addAction(
                AccessibilityActionCompat(
                    16,
                    contentView.context.getString(
                        R.string.feedback_form_attachment_preview_accessibility_action
                    )
                )
            )
        }
    }
}

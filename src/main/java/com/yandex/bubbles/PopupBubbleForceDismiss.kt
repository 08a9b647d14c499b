/*
 * Calls forceDismiss on the popup window held by a PopupBubble; both classId branches do the same,
 * and a null window, as left by the bubble's dismiss cleanup, makes it a no-op.
 */
package com.yandex.bubbles

import kotlin.Unit


/**
 * Force-dismisses the popup held by [actionsHandler], if any.
 */
class PopupBubbleForceDismiss(
    val actionsHandler: PopupBubble,
    val classId: Int
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                (actionsHandler.popupWindow as BubblePopupWindow?)?.forceDismiss()
            }
            else -> {
                (actionsHandler.popupWindow as BubblePopupWindow?)?.forceDismiss()
            }
        }
    }
}

package com.yandex.bubbles

import android.view.View

/**
 * One bubble popup: its window, the anchor it points at, the pre-draw listener that keeps it
 * placed, the action waiting to run, and the callback run once it is dismissed.
 */
class PopupBubble(@JvmField val onDismiss: () -> Unit) {
    @JvmField
    var popupWindow: BubblePopupWindow? = null

    @JvmField
    var anchorView: View? = null

    @JvmField
    var preDrawListener: PopupBubbleOnPreDrawListener? = null

    @JvmField
    var pendingAction: (() -> Any?)? = null

    /** Dismisses the window; its dismiss listener then clears this bubble and runs onDismiss. */
    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Fades the bubble's content out, then runs [endAction]. The animation's form is in no file:
     * an alpha fade with the platform's default duration is chosen. Without a window or content,
     * [endAction] runs at once.
     */
    fun animateDismiss(endAction: () -> Unit) {
        val content = popupWindow?.contentView
        if (content == null) {
            endAction()
            return
        }
        content.animate().alpha(0f).withEndAction { endAction() }
    }
}

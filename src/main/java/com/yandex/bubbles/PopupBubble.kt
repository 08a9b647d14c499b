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
}

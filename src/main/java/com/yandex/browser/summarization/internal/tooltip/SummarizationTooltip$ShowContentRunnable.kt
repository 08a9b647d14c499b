package com.yandex.browser.summarization.internal.tooltip

import android.view.View
import android.widget.PopupWindow
import com.yandex.browser.base.ui.view.SafePopupWindow

/**
 * Shows the summarization tooltip's popup content.
 * Moved out of MainRootRunnable (kind 27).
 */
class `SummarizationTooltip$ShowContentRunnable`(private val target: PopupWindow) : Runnable {
    override fun run() {
        (target as SafePopupWindow).getContentView().visibility = View.VISIBLE
        return
    }
}

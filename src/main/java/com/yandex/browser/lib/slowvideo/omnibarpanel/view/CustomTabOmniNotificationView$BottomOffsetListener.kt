package com.yandex.browser.lib.slowvideo.omnibarpanel.view

import android.view.View
import com.yandex.browser.singletab.SingleTabLayoutView

/**
 * Passes [CustomTabOmniNotificationView]'s laid-out height to the single-tab layout as its bottom offset.
 * Moved out of the shared org.chromium.ui.DropdownLayoutChangeListener (its kind 9), body unchanged.
 */
class `CustomTabOmniNotificationView$BottomOffsetListener`(private val owner: CustomTabOmniNotificationView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)

        val value = owner.offsetController.value as SingleTabLayoutView?
        if (value != null) {
            value.setBottomOffset(v.height)
        }
    }
}

package com.yandex.browser.inside.view

import android.view.View
import com.yandex.browser.inside.controller.`InsideEvent$PanelBarTap`

/**
 * Sends the panel bar tap to the active tab when the teaser is clicked. Moved, body unchanged, out
 * of com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 12).
 */
class `InsideTeaserController$TeaserClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val insideTeaserController = target as InsideTeaserController

        insideTeaserController.mDelegate.mEventDispatcher.get().handleEventForActiveTab(`InsideEvent$PanelBarTap`.EVENT)
    }
}
